package unnamed

/** Marks text that is removed from a TTML cue before it is shown. */
class DeletionSpan
