package unnamed

/** The owner a kind-4 MultiRoleHolder is made for (the holder keeps it in second). */
open class DetailOwner
