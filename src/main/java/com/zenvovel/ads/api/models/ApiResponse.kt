/*
 * Both data and error default to null, so either can be absent; ApiException carries a message as
 * a thrown failure.
 */
package com.zenvovel.ads.api.models

/**
 * The ad API's answer: data on success, else an error.
 */
class ApiResponse<T : Any>(
    val isSuccessful: Boolean,
    val data: T? = null,
    val error: ApiError? = null
)

class ApiError(val message: String?)

class ApiException(message: String?) : Exception(message)
