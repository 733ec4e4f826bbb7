/*
 * One Gson instance, built on first use, serves every call. The overloads that take a Type keep
 * generic element types that a plain Class would lose.
 */
package com.zenvovel.ads.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The SDK's JSON mapping, on Gson.
 */
internal object JsonSerializer {

    private val gson by lazy { Gson() }

    fun serialize(value: Any?): String = gson.toJson(value)

    fun toJson(value: Any, type: Type): String = gson.toJson(value, type)

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)

}
