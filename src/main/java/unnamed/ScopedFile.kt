/*
 * Pairs a file with its serializer and a closed flag that starts false and is atomic across
 * threads.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** A file opened for one read or write scope with its serializer; closing the scope ends its use. */
internal open class ScopedFile<T>(protected val file: File, protected val serializer: Serializer<T>) {
    protected val scopeClosed = AtomicBoolean(false)
}
