/*
 * Unwraps API responses: a null or unsuccessful response throws ApiException with any error
 * message, and getOrThrow also rejects null data.
 */
package com.zenvovel.ads.okhttp.extensions

import com.zenvovel.ads.api.models.ApiException
import com.zenvovel.ads.api.models.ApiResponse

fun <T : Any> ApiResponse<T>?.getOrThrow(): T = requireNotNull(requireSuccess().data)

fun <T : Any> ApiResponse<T>?.requireSuccess(): ApiResponse<T> {
    if (this == null || !isSuccessful) {
        throw ApiException(this?.error?.message)
    }
    return this
}
