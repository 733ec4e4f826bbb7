package unnamed

/** Marks text that is removed from a cue of the legacy TTML copy before it is shown. */
class LegacyDeletionSpan
