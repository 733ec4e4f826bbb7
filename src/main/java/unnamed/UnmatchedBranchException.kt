package unnamed

/** A when with no matching branch. */
class UnmatchedBranchException(mask: Int) : RuntimeException()
