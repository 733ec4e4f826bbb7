/*
 * Runs many small two-argument suspend lambdas from one class, with stateIndex choosing which body
 * invokeSuspend executes. Each call to invoke builds a fresh instance through create, which copies
 * the captured slots and may place the lambda argument into one of them, then starts invokeSuspend
 * from label 0. When a callee returns COROUTINE_SUSPENDED the method returns that marker too, and
 * the coroutine machinery later calls invokeSuspend again with the callee's outcome in result.
 * Across these resumptions, label records where to continue and firstArg and secondArg keep the
 * values still needed. The bodies write and copy byte channels, forward flow items, edit and read
 * preferences, route requests, run a receive loop, and control the P2P engine.
 */
package unnamed

import android.net.Uri
import android.webkit.WebView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Holds one body per stateIndex, and the constructors decide which slots are captured up front.
 * The two type arguments of super are an arity of 2 and the completion continuation that receives
 * the final result.
 */
internal class SuspendStateMachine : ContinuationImpl, SuspendFunction2<Any?, Continuation<Any?>?, Any?> {
    /**
     * stateIndex is fixed for the life of the instance, while label starts at 0 and only grows as
     * each body reaches its suspension points. Any label value that a body does not expect raises
     * the "resume before invoke" error.
     */
    val stateIndex: Int; var label = 0
    /**
     * These are the only fields that survive a suspension, so every value a body needs after
     * resuming must be stored here before it suspends.
     */
    var firstArg: Any? = null; var secondArg: Any? = null

    // Case 3: the target channel is captured, the read session arrives as the lambda argument
    constructor(target: ByteWriteChannel, completion: Continuation<Any?>?) : super(2, completion) {
        // The session slot stays empty here and is filled by create with the lambda argument.
        this.firstArg = target; this.stateIndex = 3
    }
    // Case 5: forwards the wrapped value to another suspend block
    constructor(block: SuspendFunction2<Any?, Continuation<Any?>?, Any?>, wrapped: DataStoreValue, completion: Continuation<Any?>?) : super(2, completion) {
        this.firstArg = block as ContinuationImpl; this.secondArg = wrapped; this.stateIndex = 5
    }
    // Only the second slot is captured; the first slot takes the lambda argument
    constructor(captured: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        // The first slot stays null until create stores the lambda argument there. For index 13 it
        // is left empty.
        this.stateIndex = index; this.secondArg = captured
    }
    // Both slots are captured
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, index: Int) : super(2, completion) {
        // Used for indexes whose bodies need nothing from the lambda argument. Index 17 passes its
        // codec and config string through this constructor.
        this.stateIndex = index; this.firstArg = first; this.secondArg = second
    }

    /**
     * Copies the captured state into a new instance so that parallel or repeated invocations never
     * share label or slots. The branch that applies depends on stateIndex. For 0, 7, 8, 9, 10, 15
     * and 17 both slots are copied and value is ignored. For 3, value becomes the session. For 5
     * the block and wrapped value are copied. For 13 only the holder is kept. Every other index
     * keeps the second slot and puts value in the first.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return when (stateIndex) {
            0, 7, 8, 9, 10, 15, 17 -> SuspendStateMachine(firstArg, secondArg, completion, stateIndex)
            3 -> SuspendStateMachine(firstArg as ByteWriteChannel, completion).also { it.secondArg = value }
            5 -> SuspendStateMachine(firstArg as SuspendFunction2<Any?, Continuation<Any?>?, Any?>, secondArg as DataStoreValue, completion)
            13 -> SuspendStateMachine(secondArg, completion, 13)
            else -> SuspendStateMachine(secondArg, completion, stateIndex).also { it.firstArg = value }
        }
    }

    /**
     * Always runs on a fresh copy, starting with Unit as the result. The return value is either
     * the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? = (create(p1, p2) as SuspendStateMachine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (stateIndex) {
            // Two suspension points run in order. A resume at label 1 falls through to the flush,
            // and a resume at label 2 finishes. Setting label before each call ensures that a
            // later resume lands on the step after the call that suspended.
            0 -> { // writes the bytes into the channel, then flushes it
                val channel = firstArg as ByteWriteChannel
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val bytes = secondArg as ByteArray
                        label = 1
                        if (Strings.writeFully(channel, bytes, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> { ResultKt.throwOnFailure(result); return Unit }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // This is reached either directly after writeFully finished without suspending, or
                // after a resume at label 1.
                label = 2
                if (channel.flush(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            1 -> { // hands the scope to the writer
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val scope = firstArg as SendScope
                        val writer = secondArg as ScopeWriter
                        label = 1
                        if (writer.writeTo(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> { // collects the source into the sender
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val sender = firstArg as ChannelSender
                        val source = secondArg as FlowSource
                        label = 1
                        if (source.collectInto(sender, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The second slot is cleared before the copy starts, so the instance does not keep the
            // session alive while the copy is suspended.
            3 -> { // copies the session's source into the target channel
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val session = secondArg as ReadSession
                        val target = firstArg as ByteWriteChannel
                        val source = session.source
                        secondArg = null
                        label = 1
                        if (ChannelCopier.copy(source, target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> { // delivers the captured list to the consumer
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val consumer = firstArg as ListConsumer
                        val items = secondArg as List<*>
                        label = 1
                        if (FlowUtils.deliverAll(items, consumer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The block's return value, including COROUTINE_SUSPENDED, is passed back unchanged.
            // When the block suspends, the resume at label 1 delivers its real result as r.
            5 -> { // calls the wrapped block with the held value and returns its result
                var r = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(r)
                        val block = firstArg as SuspendFunction2<Any?, Continuation<Any?>?, Any?>
                        val value = (secondArg as DataStoreValue).value
                        label = 1
                        r = block.invoke(value, this)
                    }
                    1 -> ResultKt.throwOnFailure(r)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                r
            }
            6 -> { // pumps the holder into the send channel
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val target = firstArg as SendChannel<Any?>
                        val holder = secondArg as DataStoreHolder
                        label = 1
                        if (DataStoreHolder.pump(holder, target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The timeout is read from the startup settings each time this body runs. The host is
            // wrapped in a task that runs under that limit.
            7 -> { // runs the host task under the configured timeout
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val timeout = (firstArg as StartupContext).settings.timeoutMillis
                        val task = TimeoutTask(secondArg as ApplicationHost, null, 6)
                        label = 1
                        if (CoroutineHelpers.runWithTimeout(timeout, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The editing flag is set for the whole update, including any time spent suspended. It
            // is cleared on every exit path: a throw from updateData, a failed resume, a bad cast,
            // or normal completion. As a result, a later edit is refused only while this one is
            // still running.
            8 -> { // edit: updates the data store, refusing nested edits on the same thread
                val storage = firstArg as PreferencesStorage
                val editing = storage.editing
                var r = result
                if (label == 0) {
                    ResultKt.throwOnFailure(r)
                    if (editing.get() == true) error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    editing.set(true)
                    try {
                        val store = storage.dataStore
                        // The preferences edit is wrapped twice before being handed to updateData.
                        // The updated snapshot returned by the store becomes this body's result.
                        val transform = EditLambda(secondArg as PreferencesEdit, null, 3)
                        label = 1
                        r = store.updateData(UpdateLambda(transform, null, 1), this)
                        // the flag stays set while the update is suspended
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else if (label == 1) {
                    try {
                        ResultKt.throwOnFailure(r)
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                // A result that is not a PreferencesSnapshot also clears the flag before the
                // exception propagates.
                val edited = try {
                    r as PreferencesSnapshot
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                edited
            }
            // Takes only the first element of the data flow. A null first element, a missing key,
            // or a null value all produce -1L.
            9 -> { // reads a value by key, -1L when absent
                var r = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(r)
                        val data = (firstArg as PreferencesStorage).dataStore.getData()
                        label = 1
                        r = FlowUtils.firstOrNull(data, this)
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(r)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val snapshot = r as PreferencesSnapshot?
                if (snapshot != null) {
                    val key = secondArg as PreferencesKey
                    var value: Any? = snapshot.values[key]
                    // Returns a copy of a stored byte array, so the caller cannot change the array
                    // held inside the snapshot.
                    if (value is ByteArray) value = value.copyOf(value.size)
                    if (value != null) return value
                }
                -1L
            }
            10 -> { // registers the uri as an attribution trigger
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val measurement = (firstArg as MeasurementHolder).measurement
                        val uri = secondArg as Uri
                        label = 1
                        if (measurement.registerTrigger(uri, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Alternates between fetching and emitting. Label 1 means a fetch has just returned
            // its item in r, and label 2 means an emit has finished, so the next fetch follows. A
            // null item ends the loop, and this is the only way the body returns.
            11 -> { // emits items from the source until it yields null
                val sender = firstArg as ChannelSender
                var r = result
                var hasItem = when (label) {
                    0 -> { ResultKt.throwOnFailure(r); false }
                    1 -> { ResultKt.throwOnFailure(r); true }
                    2 -> { ResultKt.throwOnFailure(r); false }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    if (hasItem) {
                        val item = r as SourceItem? ?: return Unit
                        // The sender is stored again before each suspension because firstArg is
                        // what a resumed instance reads it from.
                        firstArg = sender
                        label = 2
                        if (sender.emit(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        hasItem = false
                    } else {
                        val source = secondArg as ItemSource
                        firstArg = sender
                        label = 1
                        r = source.next(this)
                        if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        hasItem = true
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            // The manifest parameter is checked first, so a request carrying both parameters goes
            // to the manifest handler. A request with neither parameter gets a bad-request error
            // response.
            12 -> { // routes the request by its "manifest" or "segment" parameter
                val router = secondArg as RequestRouter
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val call = firstArg as RoutedCall
                        val request = call.request
                        if (request.parameters["manifest"] != null) {
                            val handler = router.manifestHandler as ManifestHandler
                            // Each branch clears the call reference before suspending, so it is
                            // not held while the handler runs. Labels 1 to 3 mark which branch
                            // suspended, and each one only checks its result on resume.
                            firstArg = null
                            label = 1
                            if (handler.handle(request, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else if (request.parameters["segment"] != null) {
                            val handler = router.segmentHandler as SegmentHandler
                            firstArg = null
                            label = 2
                            // The segment handler is invoked inside Suspending.call and receives
                            // the whole call rather than just the request.
                            if (Suspending.call(this) { handler.handleSegmentRequest(call) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            val status = HttpStatus.BAD_REQUEST
                            firstArg = null
                            label = 3
                            if (Responses.respondError(call.request, "Missing required parameter", status, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2, 3 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The counter must be positive on entry, otherwise "Check failed." is thrown. Each
            // round receives one message, runs the action on it, then decrements the counter. For
            // example, a counter of 2 gives two rounds: 2 becomes 1 and the loop continues, then 1
            // becomes 0 and the body returns.
            13 -> { // receives from the channel and runs the action until the counter drops to zero
                val holder = secondArg as SimpleActor
                var action: SuspendStateMachine? = null
                var r = result
                var step = when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(r)
                        // A count of zero or below at start means nothing remains to be processed,
                        // and this is treated as an error.
                        if (((holder.remainingMessages as ValueHolder).value as AtomicInteger).get() <= 0) error("Check failed.")
                        0
                    }
                    // A resume at label 1 carries the received message in r, and the action is
                    // restored from the first slot where it was saved before suspending.
                    1 -> { action = firstArg as SuspendStateMachine; ResultKt.throwOnFailure(r); 1 }
                    2 -> { ResultKt.throwOnFailure(r); 2 }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // Throws if the holder's scope has been cancelled. This check runs at
                            // the start of every round, before each receive.
                            holder.scope.coroutineContext.ensureActive()
                            action = holder.action as SuspendStateMachine
                            val channel = holder.messageQueue as MessageChannel
                            firstArg = action
                            label = 1
                            r = channel.receive(this)
                            if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            step = 1
                        }
                        1 -> {
                            // The action is released from the slot before it runs, because a
                            // resume at label 2 no longer needs it.
                            firstArg = null
                            label = 2
                            if (action!!.invoke(r, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            step = 2
                        }
                        else -> {
                            // The body returns only when the decrement reaches exactly zero.
                            if (((holder.remainingMessages as ValueHolder).value as AtomicInteger).decrementAndGet() == 0) return Unit
                            step = 0
                        }
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            // The call reference is dropped before the handler runs, and only its request is
            // passed on.
            14 -> { // passes the request to the handler
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val handler = secondArg as RequestHandlerLambda
                        val request = (firstArg as RoutedCall).request
                        firstArg = null
                        label = 1
                        if (handler.invoke(request, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // The client comes from the captured first slot and the spec from the second. The
            // result, or the suspension marker, is returned unchanged.
            15 -> { // executes the call and returns its result
                var r = result
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(r)
                        val client = (firstArg as StringCipher).client
                        val spec = secondArg as CallSpec
                        label = 1
                        r = client.execute(spec, this)
                    }
                    1 -> ResultKt.throwOnFailure(r)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                r
            }
            // Here the first slot holds the lambda argument itself, placed there by create, and it
            // is emitted as it is.
            16 -> { // emits the lambda argument
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val sender = secondArg as ChannelSender
                        label = 1
                        if (sender.emit(firstArg, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            17 -> { // applies a P2P core config: updates the engine state, then passes the config to the page
                // The config string is used twice: once decoded to decide the engine state, and
                // once passed unchanged to the page.
                val config = secondArg as String
                val codec = firstArg as MetadataCodec
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        // A top-level enabled flag wins when present. Otherwise primary and
                        // secondary must report equal flags and primary must exist. For example,
                        // true and true give true, while true and false give null. A primary of
                        // true with a missing secondary also gives null, because the two sides
                        // compare as true against null.
                        val enabled: Boolean? = try {
                            val status = Json.decodeFromString(EngineStatusPayload.serializer(), config)
                            val direct = status.enabled
                            if (direct != null) {
                                direct
                            } else {
                                val primary = status.primary
                                val secondary = status.secondary
                                // both flags must agree to be used
                                if (primary?.enabled == secondary?.enabled && primary != null) primary.enabled else null
                            }
                        } catch (e: Exception) {
                            // Malformed JSON does not propagate. It is logged and treated the same
                            // as an undetermined status.
                            Logs.warn("WebViewManager", "Failed to determine P2P engine status: " + e.message)
                            null
                        }
                        // An undetermined status ends the body before the engine is touched, so
                        // the page never receives this config.
                        if (enabled == null) return Unit
                        val engine = codec.engine as P2pEngine
                        label = 1
                        if (engine.setEnabled(enabled, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                (codec.webView as WebView)
                    .evaluateJavascript("javascript:window.p2p.applyDynamicP2PCoreConfig(" + JSONObject.quote(config) + ");", null)
                Unit
            }
            else -> { // polls playback info every 400 ms while the scope is active and the engine runs
                // Each round runs in order: check isStopped, fetch the playback info, encode it as
                // JSON, apply it through applyConfig, then wait 400 ms. The loop exits when the
                // scope is no longer active, or when the engine reports stopped, in which case the
                // update job is cancelled and cleared.
                val codec = secondArg as MetadataCodec
                val scope = firstArg as CoroutineScope
                var r = result
                var step = when (label) {
                    0 -> { ResultKt.throwOnFailure(r); 0 }
                    // An Exception delivered on resume at labels 1 to 4 moves to step 4, which
                    // restarts the round at step 0. Because CancellationException is also an
                    // Exception, a cancelled delay ends up at the isActive check, and that check
                    // exits the loop once the scope has been cancelled.
                    1 -> try { ResultKt.throwOnFailure(r); 1 } catch (e: Exception) { 4 }
                    2 -> try { ResultKt.throwOnFailure(r); 2 } catch (e: Exception) { 4 }
                    3 -> try { ResultKt.throwOnFailure(r); 3 } catch (e: Exception) { 4 }
                    // A resume after the 400 ms delay starts the next round directly at step 0.
                    4 -> try { ResultKt.throwOnFailure(r); 0 } catch (e: Exception) { 4 }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // This is the only exit besides a stopped engine. The scope is checked
                            // again at the start of every round.
                            if (!scope.isActive) break@loop
                            try {
                                val engine = codec.engine as P2pEngine
                                firstArg = scope
                                label = 1
                                r = engine.isStopped(this)
                                if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                step = 1
                            } catch (e: Exception) {
                                step = 4
                            }
                        }
                        1 -> {
                            try {
                                // A stopped engine both cancels the stored update job and exits
                                // the loop, so polling never continues past that point.
                                if (r as Boolean) {
                                    val job = codec.updateJob as Job?
                                    if (job != null) job.cancel(null)
                                    codec.updateJob = null
                                    break@loop
                                }
                                val source = codec.playbackSource as PlaybackInfoSource
                                firstArg = scope
                                label = 2
                                r = source.fetch(this)
                                if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                step = 2
                            } catch (e: Exception) {
                                step = 4
                            }
                        }
                        2 -> {
                            try {
                                val info = r as PlaybackInfo
                                val json = Json.encodeToString(PlaybackInfo.serializer(), info)
                                firstArg = scope
                                label = 3
                                // The encoded playback info goes through the same applyConfig path
                                // used for config updates.
                                if (MetadataCodec.applyConfig(codec, json, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                step = 3
                            } catch (e: Exception) {
                                step = 4
                            }
                        }
                        3 -> {
                            try {
                                firstArg = scope
                                label = 4
                                // A fixed pause of 400 ms separates rounds. It applies only after
                                // a successful apply step, because failures restart at step 0
                                // without waiting.
                                if (DelaySupport.delay(400L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                step = 0
                            } catch (e: Exception) {
                                step = 4
                            }
                        }
                        else -> {
                            // a failed update is dropped and polling goes on
                            step = 0
                        }
                    }
                }
                // Reached only through the break statements, after the scope stops being active or
                // the engine reports stopped.
                Unit
            }
        }
    }
}
