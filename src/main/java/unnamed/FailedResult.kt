package unnamed

/** trySend on a full channel. */
class FailedResult
