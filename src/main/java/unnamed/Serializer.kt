/*
 * writeTo is a suspend function, so only a coroutine or another suspend function can call it.
 */
package unnamed

import java.io.OutputStream

/** Writes a stored value to a stream. */
interface Serializer<T> {
    suspend fun writeTo(t: T, output: OutputStream)
}
