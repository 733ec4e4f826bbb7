/*
 * Copies a pixel Rect into a new Rect, converting each edge with pixelsToIntDips and leaving the
 * receiver unchanged.
 */
package com.zenvovel.ads.internal.extensions

import android.content.Context
import android.graphics.Rect
import com.zenvovel.ads.extensions.pixelsToIntDips

internal fun Rect.toDipRect(context: Context) = Rect(
    context.pixelsToIntDips(left),
    context.pixelsToIntDips(top),
    context.pixelsToIntDips(right),
    context.pixelsToIntDips(bottom)
)
