/*
 * Answers through the request's call and returns Unit at once, so the caller never suspends here.
 */
package unnamed

import kotlin.coroutines.Continuation

object Responses {
    /** Answers the request with the text and status. */
    @JvmStatic
    fun respondError(request: RoutedRequest, text: String, status: HttpStatus, cont: Continuation<Any?>): Any? {
        request.call.respondText(text, status)
        return Unit
    }
}
