/*
 * Combines three roles in one class: it collects annotation argument values, it queues and runs
 * background tasks, and it serves media segments over HTTP. The four untyped fields hold different
 * objects depending on the role in use, and each method casts them to the type it needs. In the
 * task role, execute adds work to a queue until startPendingTasks drains that queue into a
 * single-thread executor. In the segment role, handleSegmentRequest decodes the requested name,
 * tries the peer-to-peer loader, and otherwise falls back to fetchDirect.
 */
package unnamed

import android.os.SystemClock
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SegmentHandler() : ArrayArgumentVisitor, ClassDataSource {
    public var host: Any? = null
    public var executor: Any? = null
    public var pendingTasks: Any? = null
    public var counter: Any? = null

    /**
     * Sets up the task-queue role: a queue for waiting work, a counter for task IDs and a logger
     * host. The executor stays null, so execute keeps queueing until startPendingTasks creates
     * one.
     */
    constructor(logger: TaskLogger) : this() {
        this.pendingTasks = LinkedBlockingQueue<Any>()
        this.counter = AtomicLong()
        this.host = logger
    }

    /**
     * Each add method appends one argument element to the list held in pendingTasks, and
     * flushAnnotations later reads that list.
     */
    override fun addDeferredCall(enumClassId: ClassKey, entryName: Identifier) {
        (pendingTasks as ArrayList<Any?>).add(EnumValue(enumClassId, entryName))
    }

    override fun addResult(value: Any?) {
        (pendingTasks as ArrayList<Any?>).add(
            LoaderService.createConstant(counter as LoaderService?, executor as Identifier?, value)
        )
    }

    override fun addVisitor(literal: ClassLiteral) {
        (pendingTasks as ArrayList<Any?>).add(ClassLiteralValue(ClassLiteralRef(literal)))
    }

    /**
     * Returns null when the map in host has no data for classId. A missing source element falls
     * back to SourceElements.NONE, so the returned entry always has a source.
     */
    override fun loadClassDescriptor(classId: ClassKey): ClassDataEntry? {
        val classData = (host as LinkedHashMap<*, *>).get(classId) as ClassData? ?: return null

        val nameTable = pendingTasks as NameTable
        val version = counter as BinaryVersion

        val lookup = executor as SourceLookup
        val source = lookup.invoke(classId) ?: SourceElements.NONE

        return ClassDataEntry(nameTable, classData, version, source)
    }

    /**
     * Each call starts a fresh list, so argument values from one nested annotation are never mixed
     * with another's.
     */
    override fun collectArguments(classId: ClassKey): ArgumentVisitor {
        val list = ArrayList<Any?>()

        val collector = (counter as LoaderService).visitAnnotation(classId, SourceElements.NONE, list)

        return NestedAnnotationVisitor(collector, this, list)
    }

    /**
     * Runs DirectFetchTask on the IO dispatcher, so the blocking fetch does not occupy the
     * caller's thread.
     */
    public suspend fun fetchDirect(call: ServerCall, segment: String, range: String?) {
        withContext(Dispatchers.IO, DirectFetchTask(segment, this, call, range, null))
    }

    /**
     * The check is repeated under the lock so doRun runs at most once; if it throws, the
     * result stays incomplete and a later call retries.
     */
    public suspend fun runIfNeeded() {
        // This fast path skips the lock once the result is complete, and the check under the lock
        // below handles callers that race here.
        if ((counter as CompletableResult).isCompleted()) {
            return
        }
        val lock = pendingTasks as Mutex
        lock.lock()
        try {
            if (!(counter as CompletableResult).isCompleted()) {
                doRun()
                (counter as CompletableResult).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * When the executor list is non-empty, the snapshot is built by a SnapshotTask on the holder's
     * runner. Otherwise it is loaded directly with the flag set to false. Either way, the holder's
     * state is updated once with the result.
     */
    public suspend fun doRun() {
        val holder = host as StateHolder
        val snapshot: Snapshot

        val list = executor as List<*>?
        if (list != null && !list.isEmpty()) {
            snapshot = holder.runner().run(SnapshotTask(holder, this, null))
        } else {
            snapshot = StateHolder.load(holder, false)
        }

        holder.state.update(snapshot)
    }

    companion object {
        @JvmStatic
        suspend fun respondWithBytes(call: ServerCall, bytes: ByteArray, partial: Boolean) {
            // A true partial value, set by callers when a Range header was present, sends the
            // bytes as ranged content. Otherwise the whole body is sent with the segment media
            // type.
            if (partial) {
                val content = RangedByteContent(bytes)
                // If typeOf fails, the descriptor is still built with a null type instead of the
                // call failing.
                val type = try {
                    typeOf<RangedByteContent>()
                } catch (e: Throwable) {
                    null
                }
                call.respond(content, TypeDescriptor(RangedByteContent::class, type))
            } else {
                val content = ByteContent(bytes, MediaTypes.segment)
                val type = try {
                    typeOf<ByteContent>()
                } catch (e: Throwable) {
                    null
                }
                call.respond(content, TypeDescriptor(ByteContent::class, type))
            }
        }
    }

    /**
     * Rounds the time since onForeground to the nearest second by adding 0.5 before truncating.
     * For example, 1499 ms gives 1.999, which becomes 1, and 499 ms gives 0.999, which becomes 0.
     * Results outside 1 to 86400 seconds, and a missing focus time, return null.
     */
    public fun getForegroundDuration(): Long? {
        synchronized(counter!!) {
            val focusTime = pendingTasks as Long?
            if (focusTime != null) {
                val seconds = ((SystemClock.elapsedRealtime() - focusTime) / 1000.0 + 0.5).toLong()

                if (seconds >= 1L && seconds <= 86400L) {
                    return seconds
                }
                return null
            }
        }

        return null
    }

    /**
     * Only the first attachment is kept, and later calls return without any effect. The listener
     * runs outside the lock and only when the set in counter is empty.
     */
    public fun attach(attachment: Attachment) {
        val empty: Boolean

        synchronized(pendingTasks!!) {
            if ((executor as Attachment?) != null) {
                return
            }
            executor = attachment
            empty = (counter as HashSet<*>).isEmpty()
        }

        if (empty) {
            (host as AttachmentOwner).listener.onAttached(attachment)
        }
    }

    /**
     * Does nothing when no name is set. A known parameter receives all elements as one typed array
     * value. Otherwise, only for a repeatable container's value argument, each nested annotation
     * is added to the collector's annotations.
     */
    override fun flushAnnotations() {
        val collector = host as AnnotationArgumentsCollector

        val name = executor as Identifier?

        val elements = pendingTasks as ArrayList<Any?>

        if (name != null) {
            val parameter = ParameterLookup.find(name, collector.annotationClass as AnnotatedClass?)
            if (parameter != null) {
                val arguments = collector.arguments as HashMap<Any?, Any?>

                val list = Lists.compact(elements)

                val type = (parameter as ParameterInfoImpl).type

                arguments[name] = TypedArrayValue(list, type)
                return
            }

            if ((collector.loader as LoaderService).isRepeatableContainer(collector.annotationClassId as ClassKey?) &&
                name.asString() == "value"
            ) {
                val list = ArrayList<AnnotationValue>()

                for (element in elements) {
                    if (element is AnnotationValue) {
                        list.add(element)
                    }
                }

                val target = collector.annotations as MutableCollection<Any?>
                for (annotation in list) {
                    target.add(annotation.value as AnnotationEntry?)
                }
            }
        }
    }

    /**
     * IDs come from incrementAndGet under the queue lock, so they rise in the order the tasks are
     * accepted. With no executor the task waits in the queue. A running executor gets it directly.
     * If submit is rejected, the task runs on the calling thread. When the executor is already
     * shut down, none of these branches runs.
     */
    public fun execute(task: Runnable) {
        val queued = PendingTask()
        queued.owner = this
        queued.runnable = task

        synchronized<Unit>(pendingTasks as LinkedBlockingQueue<Any>) {
            queued.id = (counter as AtomicLong).incrementAndGet()

            val executor = this.executor as ExecutorService?
            if (executor == null) {
                TaskLogger.debug("Adding a task to the pending queue with ID: " + queued.id)
                (this.pendingTasks as LinkedBlockingQueue<Any>).add(queued)
            } else if (!executor.isShutdown()) {
                TaskLogger.debug("Executor is still running, add to the executor with ID: " + queued.id)
                try {
                    (this.executor as ExecutorService).submit(queued)
                } catch (exception: RejectedExecutionException) {
                    com.onesignal.OneSignal.onesignalLog(com.onesignal.OneSignal.LOG_LEVEL.DEBUG, "Executor is shutdown, running task manually with ID: " + queued.id)
                    queued.run()
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns false on the pending executor's own threads, so tasks submitted from inside a queued
     * task do not queue again. Before the device state exists with no executor, tasks must be
     * queued. After that, tasks only go through the queue while the executor is still running.
     */
    public fun shouldRunTaskThroughQueue(): Boolean {
        if (Thread.currentThread().name.contains("OS_PENDING_EXECUTOR_")) {
            return false
        }

        val initDone = com.onesignal.OneSignal.getDeviceState() != null

        if (initDone && (executor as ExecutorService?) == null) {
            return false
        }
        if (!initDone && (executor as ExecutorService?) == null) {
            return true
        }

        return !(executor as ExecutorService).isShutdown()
    }

    /**
     * Holding the queue lock while draining stops execute from queueing a task that would be
     * missed. The executor is only created when the queue holds something, so with an empty queue
     * the executor stays null.
     */
    public fun startPendingTasks() {
        synchronized(pendingTasks as LinkedBlockingQueue<Any>) {
            com.onesignal.OneSignal.onesignalLog(
                com.onesignal.OneSignal.LOG_LEVEL.VERBOSE,
                "startPendingTasks with task queue quantity: " + (pendingTasks as LinkedBlockingQueue<Any>).size
            )
            if (!(pendingTasks as LinkedBlockingQueue<Any>).isEmpty()) {
                executor = Executors.newSingleThreadExecutor(PendingThreadFactory(2))
                while (!(pendingTasks as LinkedBlockingQueue<Any>).isEmpty()) {
                    (executor as ExecutorService).submit((pendingTasks as LinkedBlockingQueue<Any>).poll() as Runnable)
                }
            }
        }
    }

    /**
     * Stores the focus time under the same lock that getForegroundDuration takes, so a reader
     * never sees a half-updated value.
     */
    public fun onForeground() {
        synchronized(counter!!) {
            pendingTasks = SystemClock.elapsedRealtime()

            TaskLogger.debug("Application foregrounded focus time: " + (pendingTasks as Long?))
        }
    }

    public suspend fun handleSegmentRequest(call: RoutedCall) {
        val encoded = call.request.parameters.get("segment")
        // Answers 400 and stops when the segment parameter is absent.
        if (encoded == null) {
            HttpIo.respondText(call, "Missing 'segment' parameter", status = HttpStatus.BAD_REQUEST)
            return
        }

        // The segment name arrives URL-encoded and base64-encoded; decode it
        val decodedPart = UrlDecoding.decode(encoded)
        val input = BytePacket()
        TextIo.writeText(input, decodedPart.trimEnd('='))
        val output = BytePacket()
        val chunk = ByteArray(4)
        // Each pass takes up to four characters and masks every table value to 6 bits, packing
        // them into a 24-bit group. Bytes are written from index 2 down to the missing count. For
        // example, four characters read give 3 bytes, three give 2, two give 1, and a single
        // character gives none.
        while (!input.isEmpty()) {
            var read = input.read(0, 4, chunk)
            // A read of -1 counts as zero characters, which leaves missing at 4 and writes no
            // bytes.
            if (read == -1) {
                read = 0
            }
            var bits = 0
            for (i in 0 until 4) {
                val sextet = Base64Table.decodeTable[chunk[i].toInt() and 0xff].toByte().toInt() and 0x3f
                bits = bits or (sextet shl ((3 - i) * 6))
            }
            val missing = 4 - read
            if (missing <= 2) {
                var index = 2
                while (true) {
                    output.writeByte(((bits shr (index * 8)) and 0xff).toByte())
                    if (index == missing) {
                        break
                    }
                    index--
                }
            }
        }
        val bytes = HttpIo.readBytes(output, -1)
        val segment = TextDecoding.decode(bytes.size, bytes)

        // Only the presence of the Range header matters, because it selects the ranged response;
        // its value is passed on to fetchDirect.
        val range = call.request.headers.get("Range")

        try {
            val current = (executor as SegmentTracker).isCurrent(segment)
            val disabled = (host as EngineSettings).isDisabled()
            if (!disabled && current) {
                // A null request result throws IllegalStateException. The generic Exception branch
                // below catches it, so the request still ends in a direct fetch.
                val pending = (counter as LoaderService).requestSegment(segment)
                    ?: throw IllegalStateException("P2P engine is disabled")
                val received = pending.await() as ByteArray
                respondWithBytes(call, received, range != null)
            } else {
                P2pLog.log("P2P engine is disabled or segment is not current, falling back to direct fetch for $segment.")
                fetchDirect(call, segment, range)
            }
        } catch (e: SegmentRequestException) {
            val message = "Segment $segment | ${e.message}"
            P2pLog.log(message)
            HttpIo.respondText(call, message, status = HttpStatus.BAD_GATEWAY)
        } catch (e: SegmentNotFoundException) {
            val message = "Segment $segment not found: ${e.message}, falling back to direct fetch."
            Logs.warn("SegmentHandler", message)
            fetchDirect(call, segment, range)
        } catch (e: Exception) {
            val message = "Error handling segment $segment request: ${e.message}, falling back to direct fetch."
            Logs.error("SegmentHandler", message, e)
            fetchDirect(call, segment, range)
        }
    }
}
