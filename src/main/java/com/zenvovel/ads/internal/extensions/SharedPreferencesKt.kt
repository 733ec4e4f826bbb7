/*
 * SharedPreferences helpers that store enums by name and objects as JSON strings through
 * JsonSerializer, and read strings or objects back. Object reads and writes catch any failure and
 * use null instead, so a corrupt or unserializable value behaves like an absent key.
 */
package com.zenvovel.ads.internal.extensions

import android.content.SharedPreferences
import androidx.core.content.edit
import com.zenvovel.ads.utils.JsonSerializer
import java.lang.reflect.Type
import kotlin.reflect.KClass

internal fun <T : Any?> SharedPreferences.getObject(key: String, clazz: KClass<*>) =
    getObjectOrNull<T>(key, clazz.java)

/**
 * Runs fallback only when the key has no string, saves the result, and returns it, so later calls
 * get the saved value.
 */
internal fun SharedPreferences.getStringOrPut(key: String, fallback: () -> String): String {
    val result = getString(key, null)
    if (result != null) return result
    val value = fallback()
    edit { putString(key, value) }
    return value
}

internal fun SharedPreferences.Editor.putEnum(key: String, value: Enum<*>?) =
    putString(key, value?.name)

/**
 * Without an explicit type, the value's runtime class decides how it is serialized.
 */
internal fun SharedPreferences.Editor.putObject(key: String, value: Any?, type: Type? = null) =
    putString(key, try {
        value?.let { JsonSerializer.toJson(it, type ?: it::class.java) }
    } catch (t: Throwable) {
        null
    })

@Suppress("UNCHECKED_CAST")
internal fun <T> SharedPreferences.getObjectOrNull(key: String, type: Type): T? = try {
    val serialized = getString(key, null)
    serialized?.let { JsonSerializer.fromJson<T>(it, type) }
} catch (t: Throwable) {
    null
}
