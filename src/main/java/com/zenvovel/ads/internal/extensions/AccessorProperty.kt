/*
 * Property delegate that reads and writes a value through getter and setter lambdas chosen per
 * receiver, and swallows every exception: a failed read returns null and a failed write is
 * dropped.
 */
package com.zenvovel.ads.internal.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class AccessorProperty<T, U: Any>(
    private val getter: (T) -> (() -> U?),
    private val setter: (T) -> ((U?) -> Unit)
) : ReadWriteProperty<T, U?> {

    override fun getValue(thisRef: T, property: KProperty<*>) = try {
        getter(thisRef).invoke()
    } catch (t: Throwable) {
        null
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: U?) {
        // Null assignments are ignored, so this delegate can never clear the value.
        if (value == null) return
        try {
            setter(thisRef).invoke(value)
        } catch (t: Throwable) {
            // Ignore
        }
    }
}
