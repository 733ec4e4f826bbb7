/*
 * Turns a touch event's view-relative x and y coordinates into a Point.
 */
package com.zenvovel.ads.internal.extensions

import android.view.MotionEvent
import com.zenvovel.ads.models.Point

internal fun MotionEvent.asPoint(): Point {
    val x = this.x
    val y = this.y

    return Point(x, y)
}
