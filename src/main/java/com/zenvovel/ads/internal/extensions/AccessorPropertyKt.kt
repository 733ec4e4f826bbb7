/*
 * Builds an AccessorProperty from a getter and setter lambda pair.
 */
package com.zenvovel.ads.internal.extensions

internal fun <T, U: Any> createAccessorProperty(
    getter: (T) -> (() -> U?),
    setter: (T) -> ((U?) -> Unit),
) = AccessorProperty(getter, setter)
