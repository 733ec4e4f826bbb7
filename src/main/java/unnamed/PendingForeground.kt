package unnamed

import androidx.work.impl.utils.futures.SettableFuture

/** The future a worker's foreground info is delivered to. */
class PendingForeground(@JvmField val future: SettableFuture<Any?> = SettableFuture.create())
