/*
 * Suspends on an enqueued call, and cancelling the coroutine cancels the call; tryCancel returns
 * false only if cancel threw.
 */
package com.zenvovel.ads.okhttp.extensions

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    enqueue(ContinuationCallback(cont))
    cont.invokeOnCancellation { tryCancel() }
}

fun Call.tryCancel() = runCatching { cancel() }.getOrNull() != null
