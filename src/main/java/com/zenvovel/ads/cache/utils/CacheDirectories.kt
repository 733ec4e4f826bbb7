/*
 * Supplies the folder and the byte budget for an HTTP cache, and the budget grows with the size of
 * the disk.
 */
package com.zenvovel.ads.cache.utils

import android.content.Context
import android.os.StatFs
import java.io.File

internal object CacheDirectories {

    /**
     * The lower bound of the budget, which is also the answer when StatFs fails.
     */
    private const val MIN_SIZE = 5L * 1024 * 1024
    private const val MAX_SIZE = 50L * 1024 * 1024

    /**
     * The HTTP cache directory under the app's cache directory, created if missing.
     */
    fun getDirectory(context: Context) = File(context.cacheDir, "zenvovel-http").apply { mkdirs() }

    /**
     * 2% of the directory's disk, kept between 5 and 50 MB; the least when the disk cannot be read.
     */
    fun getSize(dir: File) = runCatching {
        // This takes the disk's total bytes, not its free bytes, divided by 50. For example, a 1
        // GB disk gives about 20 MB, but a 100 MB disk gives 2 MB, which is raised to 5 MB.
        StatFs(dir.absolutePath).run { blockCountLong * blockSizeLong } / 50
    }.getOrDefault(MIN_SIZE).coerceIn(MIN_SIZE, MAX_SIZE)

}
