package unnamed

import java.io.OutputStream
import kotlin.coroutines.Continuation

/** A byte channel written to an output stream; its writes complete without suspending. */
class ByteWriteChannel(@JvmField val output: OutputStream) {
    fun writeFully(bytes: ByteArray, cont: Continuation<Any?>): Any? {
        output.write(bytes)
        return Unit
    }

    fun flush(cont: Continuation<Any?>): Any? {
        output.flush()
        return Unit
    }
}
