package com.zenvovel.ads.internal.extensions

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast with the message, using a long duration unless another is passed.
 */
internal fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}
