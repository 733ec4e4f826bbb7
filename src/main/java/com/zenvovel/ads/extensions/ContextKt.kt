package com.zenvovel.ads.extensions

import android.content.Context
import kotlin.math.roundToInt

/**
 * Pixels to density-independent pixels, rounded to the nearest whole one.
 */
fun Context.pixelsToIntDips(pixels: Int) = (pixels / resources.displayMetrics.density).roundToInt()
