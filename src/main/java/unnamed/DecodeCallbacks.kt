/*
 * Called with a Glide BitmapPool and a bitmap that may be null.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Told when a stream's bitmap has been decoded, with the pool the bitmap came from. */
interface DecodeCallbacks {
    fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?)
}
