package unnamed

/** Nothing has been read yet. */
object UninitializedState : StoreState()
