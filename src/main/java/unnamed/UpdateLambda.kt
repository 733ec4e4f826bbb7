/*
 * A two-step continuation that runs the edit on the data it was created with. invoke makes a fresh
 * copy that holds the first argument and starts it. On the first pass, label moves to 1 before
 * edit is called, so a resume after suspension takes the second branch. That branch returns the
 * edit's result, or throws when the result is a failure.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The transform handed to updateData: runs the edit on the current data. */
class UpdateLambda(@JvmField val edit: EditLambda, completion: Continuation<Any?>?, @JvmField val index: Int) :
    ContinuationImpl(2, completion), BinaryCallable {
    private var label = 0
    private var data: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>?) as UpdateLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        UpdateLambda(edit, completion, index).also { it.data = value }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultKt.throwOnFailure(result)
            label = 1
            return edit.invoke(data, this)
        }
        ResultKt.throwOnFailure(result)
        return result
    }
}
