/*
 * Resumes a suspended continuation as a scheduler task. run() installs the continuation's thread
 * context, takes the stored state once, and resumes the continuation with a cancellation, an
 * exception or a success value, then restores the context. Subclasses supply delegate() and
 * takeState(), and may override how a state splits into an exceptional or successful result. A
 * DispatchFailure raised during resumption is reported with its own reason; any other throwable is
 * wrapped as a FatalCoroutineException. Both go to the coroutine exception handler of the
 * delegate's context.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed


import kotlin.Result
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException

/**
 * dispatchMode decides whether cancellation is checked: only modes 1 and 2 look up the Job before
 * resuming.
 */
abstract class DispatchedTaskBase<in T>(
  @JvmField var dispatchMode: Int
) : SchedulerTask(0L, false) {

  /**
   * Called with the cancellation cause when the job was already cancelled at the time
   * this task runs.
   */
  public open fun onCancellation(cause: CancellationException?) {}

  /**
   * Only a CompletedExceptionally state yields a cause. Any other state, null included, yields
   * null, which run() treats as success.
   */
  public open fun getExceptionalResult(state: Any?): Throwable? =
    (state as? CompletedExceptionally)?.cause

  public open fun getSuccessfulResult(state: Any?): Any? =
    state

  fun handleFatalException(exception: Throwable) {
    val message = "Fatal exception in coroutines machinery for $this. " +
        "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
    // The handler is looked up from the delegate's context, so delegate() must still answer when
    // the failure happened mid-resume.
    handleCoroutineException(delegate().context, FatalCoroutineException(message, exception))
  }

  final override fun run() {
    try {
      // delegate() must return a DispatchingContinuation. Otherwise the ClassCastException reaches
      // the Throwable branch and is reported as fatal.
      val dispatched = delegate() as DispatchingContinuation<*>
      val continuation = dispatched.continuation
      val countOrElement = dispatched.countOrElement
      val context = continuation.context
      // The previous thread-context value is kept so the finally block can put it back.
      val oldValue = RuntimeSupport.updateThreadContext(context, countOrElement)
      val undispatched =
          if (oldValue !== RuntimeSupport.NO_THREAD_ELEMENTS)
            UndispatchedSupport.updateUndispatchedCompletion(continuation, context, oldValue)
          else null
      try {
        val context1 = continuation.context
        val state = takeState() // taken even when the job turns out to be cancelled
        val exception = getExceptionalResult(state)
        // An exceptional result takes precedence over cancellation; the job is only
        // consulted for modes 1 and 2.
        var job: Job? = null
        if (exception == null) {
          val mode = dispatchMode
          if (mode == 1 || mode == 2) {
            job = context1.get(Job)
          }
        }
        // Example: mode 1, a success state and a job that is no longer active. The continuation
        // still resumes with the job's CancellationException, after onCancellation sees that
        // cause.
        if (job != null && !job.isActive) {
          val cause = job.getCancellationException()
          onCancellation(cause)
          continuation.resumeWith(Result.failure(cause))
        } else if (exception != null) {
          continuation.resumeWith(Result.failure(exception))
        } else {
          continuation.resumeWith(Result.success(getSuccessfulResult(state)))
        }
      } finally {
        // The context is restored here unless an undispatched completion was recorded and its
        // clearThreadContext() returns false.
        if (undispatched == null || undispatched.clearThreadContext()) {
          RuntimeSupport.restoreThreadContext(context, oldValue)
        }
      }
    } catch (e: DispatchFailure) {
      handleCoroutineException(delegate().context, e.reason)
    } catch (e: Throwable) {
      // Unexpected failure while resuming the continuation
      handleFatalException(e)
    }
  }

  abstract fun delegate(): Continuation<*>

  abstract fun takeState(): Any?
}
