package com.zenvovel.ads.okhttp.extensions

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationCallback(
    private val continuation: CancellableContinuation<Response>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // After cancellation the coroutine has already ended, so the failure is dropped.
        if (continuation.isCancelled) return
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The response is handed over open, and the receiver must close it; if the coroutine was
        // cancelled meanwhile, it is closed here.
        continuation.resume(response) { response.close() }
    }
}
