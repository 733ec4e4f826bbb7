/*
 * Fun interface in continuation-passing form: it takes a request and a continuation and returns
 * any result.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A route's handler, called with the request. */
fun interface RequestHandlerLambda {
    fun invoke(request: RoutedRequest, cont: Continuation<Any?>): Any?
}
