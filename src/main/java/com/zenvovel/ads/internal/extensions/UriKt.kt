/*
 * Case-insensitive check of a Uri's scheme, plus a list of scheme names.
 */
package com.zenvovel.ads.internal.extensions

import android.net.Uri

internal val schemes = listOf("about")

internal fun Uri.hasScheme(value: String) = scheme.equals(value, ignoreCase = true)
