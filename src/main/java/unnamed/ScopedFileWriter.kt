/*
 * Writes one value to the scoped file through the serializer and fails with IllegalStateException
 * once the scope is closed. FileOutputStream replaces any old contents, and fd.sync() pushes the
 * bytes to the device before the stream closes.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

internal class ScopedFileWriter<T>(file: File, serializer: Serializer<T>) : ScopedFile<T>(file, serializer) {

    suspend fun write(value: T) {
        check(!scopeClosed.get()) {
            "This scope has already been closed."
        }

        FileOutputStream(file).use { stream: FileOutputStream ->
            serializer.writeTo(value, WrappedOutputStream(stream))
            stream.fd.sync()
        }
    }
}
