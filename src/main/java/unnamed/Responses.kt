package unnamed

import kotlin.coroutines.Continuation

object Responses {
    /** Answers the request with the text and status. */
    @JvmStatic
    fun respondError(request: RoutedRequest, text: String, contentType: Any?, status: HttpStatus, cont: Continuation<Any?>, mask: Int): Any? {
        request.call.respondText(text, status)
        return Unit
    }
}
