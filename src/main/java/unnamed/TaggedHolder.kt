/*
 * Keeps several unrelated kinds of state in one class, where the constructor's kind number decides
 * what the five untyped slots store, and every method casts the slots back to the types it
 * expects. Kinds 11 and 12 hold a timed caption tree. Their constructors gather sorted event
 * times, and buildSegments turns nodes, styles, regions and base64 images into cues for one time.
 * Kind 2 keeps live HLS segment timings behind a Mutex and maps the player position to wall-clock
 * time. Other members forward annotation-argument visits, trim video cache folders, load a
 * persisted queue and fetch text over HTTP, and a cast throws if the holder was built with another
 * layout.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.google.protobuf.ByteString
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Scanner
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * kind never changes after construction. Only buildSegments, findIndex and toString branch on it;
 * every other method simply casts the slots and relies on the caller having built the matching
 * layout.
 */
class TaggedHolder(@JvmField val kind: Int) : ArgumentVisitor, CueSource {

    /**
     * Each slot means something different per kind. For example, store is the segment map for kind
     * 2, the region map for kinds 11 and 12, an optional error code for kind 13, and a cached
     * directory path once getSplashDir runs.
     */
    @JvmField var store: Any? = null
    @JvmField var owner: Any? = null
    @JvmField var path: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var extraTwo: Any? = null

    /**
     * Kind 2 uses store as a map from media sequence number to SegmentTiming, kept in insertion
     * order. The Mutex in extraTwo guards that map together with path (the last playlist) and
     * extra (the last capture time).
     */
    constructor(exoPlayer: ExoPlayer) : this(2) {
        owner = exoPlayer
        store = LinkedHashMap<Any?, Any?>()
        extraTwo = Mutex()
    }

    /**
     * Kind 13 is read by toString: owner prints after "since", extra is the level, store is an
     * optional error code and extraTwo an optional message. The kind argument goes into path.
     */
    constructor(tag: RequirementVersion, kind: RequirementKind, level: DeprecationLevel, version: Int?, extra: String?) : this(13) {
        owner = tag
        path = kind
        this.extra = level
        store = version
        extraTwo = extra
    }

    /**
     * Kind 6 does not store the arguments in their parameter order: constraints go to extraTwo,
     * previousHashCode to extra and updateVersion to store.
     */
    constructor(batch: MutationBatch, commitVersion: SnapshotVersion, constraints: ArrayList<*>, previousHashCode: ByteString, updateVersion: ImmutableSortedMap) : this(6) {
        owner = batch
        path = commitVersion
        extraTwo = constraints
        extra = previousHashCode
        store = updateVersion
    }

    /**
     * Kind 7 holds the activity in owner, a list in path, a map in extraTwo, and a Handler on the
     * main looper so that anything posted through extra runs on the UI thread.
     */
    constructor(tab: FragmentActivity) : this(7) {
        path = ArrayList<Any?>()
        extra = Handler(Looper.getMainLooper())
        extraTwo = HashMap<Any?, Any?>()
        owner = tab
    }

    /**
     * Kind 9 slots are printed by toString under fixed labels, so wait appears as targetChanges,
     * unsubscribed as targetMismatches, justSubscribed as documentUpdates and activeExchanges as
     * resolvedLimboDocuments.
     */
    constructor(tab: SnapshotVersion, wait: Map<*, *>, unsubscribed: Map<*, *>, justSubscribed: Map<*, *>, activeExchanges: Set<*>) : this(9) {
        owner = tab
        path = wait
        extra = unsubscribed
        store = justSubscribed
        extraTwo = activeExchanges
    }

    /**
     * Kind 11 wraps the spans map so it cannot be changed through extra. The TreeSet sorts the
     * event times and drops duplicates before they are copied into the LongArray that findIndex
     * binary-searches, so {0, 2000000, 2000000, 5000000} becomes [0, 2000000, 5000000].
     */
    constructor(root: CaptionNode, spans: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) : this(11) {
        owner = root
        store = regions
        extraTwo = images
        extra = Collections.unmodifiableMap(spans)
        val keys = TreeSet<Long>()
        root.collectEventTimes(keys, false)
        val values = LongArray(keys.size)
        var i = 0
        for (key in keys) {
            values[i] = key
            i++
        }
        path = values
    }

    /**
     * Kind 12 builds the same slot layout and sorted time array from a LegacyCaptionNode;
     * buildSegments handles it in its non-11 branch.
     */
    constructor(root: LegacyCaptionNode, spans: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) : this(12) {
        owner = root
        store = regions
        extraTwo = images
        extra = Collections.unmodifiableMap(spans)
        val keys = TreeSet<Long>()
        root.collectEventTimes(keys, false)
        val values = LongArray(keys.size)
        var i = 0
        for (key in keys) {
            values[i] = key
            i++
        }
        path = values
    }

    /**
     * The owner slot gets textView, not the LinearLayout parameter named owner, which is never
     * stored; view, btnClose, countdown and content fill path, extra, store and extraTwo.
     */
    constructor(owner: LinearLayout, textView: TextView, view: LinearLayout, btnClose: FrameLayout, countdown: TextView, content: TextView) : this(3) {
        this.owner = textView
        this.path = view
        this.extra = btnClose
        this.store = countdown
        this.extraTwo = content
    }

    /**
     * Kind 10 holds a persisted queue: store is the in-memory deque, owner the preferences, path
     * the preference key and extra the separator. loadQueue uses the separator both to test the
     * saved string and to split it.
     */
    constructor(sharedPreferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) : this(10) {
        this.store = ArrayDeque<String>()
        this.owner = sharedPreferences
        this.path = "topic_operation_queue"
        this.extra = ","
        this.extraTwo = executor
    }

    /**
     * Kind 0 stores the visitor twice. The visit calls forward through owner, while visitEnd ends
     * the visitor in path and then writes the collected elements in extraTwo, under the name in
     * store, into the collector in extra.
     */
    constructor(visitor: AnnotationArgumentsCollector, collector: AnnotationArgumentsCollector, name: Identifier, elements: ArrayList<*>) : this(0) {
        path = visitor
        extra = collector
        store = name
        extraTwo = elements
        owner = visitor
    }

    /**
     * Kind 1 keeps the host in owner, with two empty maps in path and store and an empty set in
     * extra.
     */
    constructor(host: ComponentHost) : this(1) {
        owner = host
        path = HashMap<Any?, Any?>()
        extra = HashSet<Any?>()
        store = HashMap<Any?, Any?>()
    }

    /**
     * Kind 4 pairs the runner with the shared DefaultQueue and DefaultIndex instances in store and
     * extraTwo.
     */
    constructor(taskRunner: JobRunner) : this(4) {
        owner = taskRunner
        store = DefaultQueue.instance
        extraTwo = DefaultIndex.instance
    }

    /**
     * Builds the cues showing at timeUs. Kind 11 reads a CaptionNode and any other kind a
     * LegacyCaptionNode. Image cues are added first, then one text cue per region, in the
     * TreeMap's sorted region-key order.
     */
    override fun buildSegments(timeUs: Long): List<*> {
        when (kind) {
            11 -> {
                val traversal = owner as CaptionNode
                val globalStyles = extra as Map<*, *>
                val boxByStartChar = store as HashMap<String, CaptionRegion>
                val images = extraTwo as HashMap<*, *>
                val imageSpans = ArrayList<Pair<String, String>>()
                // Each collected pair holds a region key, used to look up boxByStartChar, and an
                // image key, used to look up images.
                traversal.collectImages(timeUs, traversal.regionId, imageSpans)
                val foregroundSpans = TreeMap<String, Cue.Builder>()
                traversal.collectText(timeUs, false, traversal.regionId, foregroundSpans)
                traversal.applyStyles(timeUs, globalStyles, boxByStartChar, traversal.regionId, foregroundSpans)
                val result = ArrayList<Any?>()
                for (imageSpan in imageSpans) {
                    // An image key missing from the images map is skipped, so that image produces
                    // no cue.
                    val base64 = images[imageSpan.second] as String?
                    if (base64 == null) continue
                    val image = Base64.decode(base64, 0)
                    val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
                    // The !! throws if the region key is not in the regions map, so every region a
                    // node refers to must have been registered.
                    val box = boxByStartChar[imageSpan.first]!!
                    result.add(CaptionCue(
                        null,
                        null,
                        null,
                        bitmap,
                        box.line,
                        0,
                        box.lineAnchor,
                        box.position,
                        0,
                        Int.MIN_VALUE,
                        -3.4028235E38f,
                        box.width,
                        box.height,
                        false,
                        -16777216,
                        box.verticalType,
                        0.0f
                    ))
                }
                // Each region's builder text is cleaned up before the region geometry is applied.
                // Deleted spans are cut out, runs of spaces are collapsed, and spaces next to line
                // breaks or at either end are dropped.
                for (entry in foregroundSpans.entries) {
                    val box = boxByStartChar[entry.key]!!
                    val charBox = entry.value
                    val spannable = charBox.text as SpannableStringBuilder
                    // getSpanStart and getSpanEnd are read inside the loop because each replace
                    // shifts the spans that remain; the builder keeps their positions current.
                    val spans = spannable.getSpans(0, spannable.length, DeletionSpan::class.java)
                    for (span in spans) {
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        spannable.replace(start, end, "")
                    }
                    
                    // At a space, k scans to the end of the run and the surplus spaces after the
                    // first are deleted. For "a   b", j=1 and k=4, so count=2 and delete(1,3)
                    // leaves "a b".
                    var j = 0
                    while (j < spannable.length) {
                        if (spannable[j] == ' ') {
                            var k = j + 1
                            while (k < spannable.length && spannable[k] == ' ') {
                                k++
                            }
                            val count = k - (j + 1)
                            if (count > 0) {
                                spannable.delete(j, j + count)
                            }
                        }
                        j++
                    }
                    // After collapsing, at most one leading space can remain, so a single deletion
                    // is enough.
                    if (spannable.length > 0 && spannable[0] == ' ') {
                        spannable.delete(0, 1)
                    }
                    // Drops the space that follows a line break, so "x\n y" becomes "x\ny"; runs
                    // are already collapsed, so only one space can follow.
                    j = 0
                    while (j < spannable.length - 1) {
                        if (spannable[j] == '\n' && spannable[j + 1] == ' ') {
                            spannable.delete(j + 1, j + 2)
                        }
                        j++
                    }
                    if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    // Deleting at j pulls the newline into position j, and j++ then moves past it.
                    // For example, "x \ny" becomes "x\ny".
                    j = 0
                    while (j < spannable.length - 1) {
                        if (spannable[j] == ' ' && spannable[j + 1] == '\n') {
                            spannable.delete(j, j + 1)
                        }
                        j++
                    }
                    // Only one trailing line break is removed, so "ab\n\n" ends as "ab\n".
                    if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    
                    // Geometry comes from the region after the text is final; the region width
                    // becomes the cue size, and line and text size keep their type values.
                    charBox.setLine(box.line, box.lineType)
                    charBox.lineAnchor = box.lineAnchor
                    charBox.position = box.position
                    charBox.size = box.width
                    charBox.setTextSize(box.textSize, box.textSizeType)
                    charBox.verticalType = box.verticalType
                    result.add(charBox.build())
                }
                return result
            }
            else -> {
                // Same steps as the kind 11 branch, except that it removes LegacyDeletionSpan and
                // builds LegacyCaptionCue objects with one extra trailing argument.
                val traversal = owner as LegacyCaptionNode
                val globalStyles = extra as Map<*, *>
                val boxByStartChar = store as HashMap<String, CaptionRegion>
                val images = extraTwo as HashMap<*, *>
                val imageSpans = ArrayList<Pair<String, String>>()
                traversal.collectImages(timeUs, traversal.regionId, imageSpans)
                val foregroundSpans = TreeMap<String, Cue.Builder>()
                traversal.collectText(timeUs, false, traversal.regionId, foregroundSpans)
                traversal.applyStyles(timeUs, globalStyles, boxByStartChar, traversal.regionId, foregroundSpans)
                val result = ArrayList<Any?>()
                for (imageSpan in imageSpans) {
                    val base64 = images[imageSpan.second] as String?
                    if (base64 == null) continue
                    val image = Base64.decode(base64, 0)
                    val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
                    val box = boxByStartChar[imageSpan.first]!!
                    result.add(LegacyCaptionCue(
                        null,
                        null,
                        null,
                        bitmap,
                        box.line,
                        0,
                        box.lineAnchor,
                        box.position,
                        0,
                        Int.MIN_VALUE,
                        -3.4028235E38f,
                        box.width,
                        box.height,
                        false,
                        -16777216,
                        box.verticalType,
                        0.0f,
                        0
                    ))
                }
                for (entry in foregroundSpans.entries) {
                    val box = boxByStartChar[entry.key]!!
                    val charBox = entry.value
                    val spannable = charBox.text as SpannableStringBuilder
                    val spans = spannable.getSpans(0, spannable.length, LegacyDeletionSpan::class.java)
                    for (span in spans) {
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        spannable.replace(start, end, "")
                    }
                    
                    var j = 0
                    while (j < spannable.length) {
                        if (spannable[j] == ' ') {
                            var k = j + 1
                            while (k < spannable.length && spannable[k] == ' ') {
                                k++
                            }
                            val count = k - (j + 1)
                            if (count > 0) {
                                spannable.delete(j, j + count)
                            }
                        }
                        j++
                    }
                    if (spannable.length > 0 && spannable[0] == ' ') {
                        spannable.delete(0, 1)
                    }
                    j = 0
                    while (j < spannable.length - 1) {
                        if (spannable[j] == '\n' && spannable[j + 1] == ' ') {
                            spannable.delete(j + 1, j + 2)
                        }
                        j++
                    }
                    if (spannable.length > 0 && spannable[spannable.length - 1] == ' ') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    j = 0
                    while (j < spannable.length - 1) {
                        if (spannable[j] == ' ' && spannable[j + 1] == '\n') {
                            spannable.delete(j, j + 1)
                        }
                        j++
                    }
                    if (spannable.length > 0 && spannable[spannable.length - 1] == '\n') {
                        spannable.delete(spannable.length - 1, spannable.length)
                    }
                    
                    charBox.setLine(box.line, box.lineType)
                    charBox.lineAnchor = box.lineAnchor
                    charBox.position = box.position
                    charBox.size = box.width
                    charBox.setTextSize(box.textSize, box.textSizeType)
                    charBox.verticalType = box.verticalType
                    result.add(charBox.build())
                }
                return result
            }
        }
    }

    /**
     * Valid indexes run from 0 until size(); any other index throws from the array access.
     */
    override fun getSegmentTime(index: Int): Long = (path as LongArray)[index]

    /**
     * With inclusive and stayInBounds both false, binarySearchCeil returns the first index whose
     * time is strictly greater than timeUs. For [0, 2000000, 5000000], timeUs 2000000 gives 2, and
     * 6000000 gives 3, which is mapped to -1 because no later event exists. The two branches are
     * identical.
     */
    override fun findIndex(timeUs: Long): Int {
        when (kind) {
            11 -> {
                val times = path as LongArray
                val index = Util.binarySearchCeil(times, timeUs, false, false)
                return if (index >= times.size) -1 else index
            }
            else -> {
                val times = path as LongArray
                val index = Util.binarySearchCeil(times, timeUs, false, false)
                return if (index >= times.size) -1 else index
            }
        }
    }

    /**
     * Counts distinct event times, not cues.
     */
    override fun size(): Int = (path as LongArray).size

    /**
     * For kind 13 the result looks like "since V L error 2: msg". A null store leaves out the
     * error part and a null extraTwo leaves out the message. Kind 9 prints its labelled slots, and
     * other kinds fall back to the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            13 -> {
                val builder = StringBuilder()
                builder.append("since ")
                builder.append(owner as RequirementVersion)
                builder.append(' ')
                builder.append(extra as DeprecationLevel)
                (store as Int?)?.let {
                    builder.append(" error ")
                    builder.append(it.toInt())
                }
                builder.append((extraTwo as String?)?.let { ": $it" } ?: "")
                return builder.toString()
            }
            9 -> {
                return "RemoteEvent{" +
                    "snapshotVersion=" + owner +
                    ", targetChanges=" + path +
                    ", targetMismatches=" + extra +
                    ", documentUpdates=" + store +
                    ", resolvedLimboDocuments=" + extraTwo +
                    '}'
            }
            // Kind 5 throws UninitializedPropertyAccessException when owner, path or extraTwo is
            // null, but extra and store may be null and print as "null".
            5 -> {
                val builder = StringBuilder("KmVersionRequirement(")
                    .append("kind=").append(owner ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")).append(", ")
                    .append("level=").append(path ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")).append(", ")
                    .append("version=").append(extraTwo ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")).append(", ")
                    .append("errorCode=").append(extra).append(", ")
                    .append("message=").append(store).append(')')
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The callback overwrites store, whatever the kind, before the thread starts. The method
     * returns at once, and BackgroundTask receives this holder, str, flag and the constant 1.
     */
    fun startDownload(str: String?, callback: DownloadCallback?, flag: Boolean) {
        store = callback
        Thread(BackgroundTask(this, str, flag, 1)).start()
    }

    /**
     * Kind 0 only: every nested visit is forwarded unchanged to the collector in owner.
     */
    override fun visitAnnotation(classId: ClassKey, name: Identifier): ArgumentVisitor? = (owner as AnnotationArgumentsCollector).visitAnnotation(classId, name)

    override fun visitEnum(name: Identifier, classId: ClassKey, entryName: Identifier) {
        (owner as AnnotationArgumentsCollector).visitEnum(name, classId, entryName)
    }

    override fun visitArray(name: Identifier): ArrayArgumentVisitor? = (owner as AnnotationArgumentsCollector).visitArray(name)

    override fun visitClassLiteral(name: Identifier, classLiteral: ClassLiteral) {
        (owner as AnnotationArgumentsCollector).visitClassLiteral(name, classLiteral)
    }

    override fun visit(name: Identifier, value: Any?) {
        (owner as AnnotationArgumentsCollector).visit(name, value)
    }

    /**
     * The nested visitor in path is ended first, and then the compacted element list becomes an
     * ArrayConstant stored under name. Because this is a HashMap put, it replaces any earlier
     * value for that name.
     */
    override fun visitEnd() {
        (path as AnnotationArgumentsCollector).visitEnd()
        val collector = extra as AnnotationArgumentsCollector
        val name = store as Identifier
        val constraints = extraTwo as ArrayList<*>
        val arrayValue = ArrayConstant(Lists.compact(constraints as ArrayList<Any?>))
        (collector.arguments as HashMap<Any?, Any?>)[name] = arrayValue
    }

    /**
     * Under the mutex, records the playlist and the capture time in seconds, drops entries older
     * than mediaSequence, then walks the segments with sequence mediaSequence+index and returns
     * the capture time. A 6_000_000 us segment lasts 6.0 s, so a new chain reads 0.0–6.0, then
     * 6.0–12.0.
     */
    suspend fun collectSegments(s: HlsMediaPlaylist): Double {
        val segments = store as LinkedHashMap<Long, SegmentTiming>
        val lock = extraTwo as Mutex
        // lock() suspends until the Mutex is free, and the finally block releases it even when a
        // step throws.
        lock.lock()
        try {
            this.path = s
            val serverSequence = s.mediaSequence
            this.extra = System.currentTimeMillis() / 1000.0
            
            // Since every earlier sequence is removed here, the first segment of each refresh has
            // no predecessor, so its playback start is always 0.0.
            removeBefore(serverSequence)
            
            s.segments.forEachIndexed { index, bufferSegment ->
                val currentSequence = serverSequence + index
                if (segments.containsKey(currentSequence)) {
                    updateSegment(currentSequence, bufferSegment)
                } else {
                    // A new segment continues the previous entry's playback and wall-clock ends.
                    // Without a previous entry, it starts at 0.0 and at this refresh's capture
                    // time.
                    val prevSegment = segments[currentSequence - 1]
                    val startTime = prevSegment?.playbackEnd ?: 0.0
                    val timestamp = prevSegment?.wallClockEnd ?: this.extra as Double
                    
                    segments[currentSequence] = SegmentTiming(
                        startTime,
                        startTime + bufferSegment.durationUs / 1_000_000.0,
                        timestamp,
                        timestamp + bufferSegment.durationUs / 1_000_000.0,
                        currentSequence
                    )
                }
            }
            
            return this.extra as Double
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Keys are copied into a list before removal so the map is not changed while its key set is
     * being iterated. This method takes no lock itself; collectSegments calls it while holding the
     * Mutex.
     */
    fun removeBefore(sequence: Long) {
        val segments = store as LinkedHashMap<Long, *>
        val keysToRemove = segments.keys.filter { it < sequence }
        keysToRemove.forEach { segments.remove(it) }
    }

    /**
     * Only the playback range is recomputed; the wall-clock times set when the entry was first
     * added stay as they were. Because collectSegments walks indexes upward, the previous entry's
     * playbackEnd is already updated. An unknown sequence throws IllegalStateException.
     */
    fun updateSegment(sequence: Long, segment: HlsMediaPlaylist.Segment) {
        val segments = store as LinkedHashMap<Long, SegmentTiming>
        val prevSegment = segments[sequence - 1]
        val newSegment = segments[sequence] ?: throw IllegalStateException("Current segment is null")
        
        val duration = segment.durationUs / 1_000_000.0
        val start = prevSegment?.playbackEnd ?: 0.0
        val end = start + duration
        
        newSegment.playbackStart = start
        newSegment.playbackEnd = end
    }

    // Maps the player position onto the wall-clock time of the live segment that holds it.
    suspend fun computeValue(): PlaybackPoint {
        val lock = extraTwo as Mutex
        lock.lock()
        try {
            // Player reads switch to Dispatchers.Main while the Mutex stays held; currentPosition
            // is in milliseconds, so 12500 becomes 12.5 seconds.
            var position = withContext(Dispatchers.Main) {
                (owner as ExoPlayer).currentPosition / 1000.0
            }
            val speed = withContext(Dispatchers.Main) {
                (owner as ExoPlayer).playbackParameters.speed
            }
            // Wall-clock mapping applies only to a live playlist, meaning one recorded without an
            // end tag. Before the first collectSegments, after clearAll, or for a finished
            // playlist, the raw position in seconds is returned.
            val playlist = path as HlsMediaPlaylist?
            if (playlist != null && !playlist.hasEndTag) {
                if (position < 0.0) {
                    position = 0.0
                }
                // Ranges are inclusive at both ends, so a position on a boundary matches the
                // earlier segment in insertion order. A position beyond every stored range throws
                // IllegalStateException.
                val current = (store as LinkedHashMap<Long, SegmentTiming>).values
                    .firstOrNull { position >= it.playbackStart && position <= it.playbackEnd }
                    ?: throw IllegalStateException("Current segment is null")
                // For a segment at playback 6.0–12.0 whose wall-clock start is W, position 8.0
                // gives offset 2.0 and a result of W + 2.0.
                val offset = position - current.playbackStart
                return PlaybackPoint(current.wallClockStart + offset, speed)
            }
            return PlaybackPoint(position, speed)
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Under the mutex, empties the segment map and forgets the playlist and capture time, so
     * computeValue then returns raw positions until the next collectSegments.
     */
    suspend fun clearAll() {
        val lock = extraTwo as Mutex
        lock.lock()
        try {
            val segments = store as LinkedHashMap<*, *>
            segments.clear()
            path = null
            extra = null
        } finally {
            lock.unlock(null)
        }
    }

    // Deletes surplus files of full cache folders, sparing files that are still in use.
    @Synchronized fun trimCache() {
        val cacheFolders = getCacheFolders()
        // The in-use set is built lazily and at most once per trim, and only when some folder is
        // full.
        var filesInUse: HashSet<String>? = null
        for (folder in cacheFolders) {
            val group = folder.files
            // A folder counts as full once its file count reaches its limit. A null listing, such
            // as from an unreadable folder, is skipped.
            if (group != null && group.size >= folder.limit) {
                if (filesInUse == null) {
                    filesInUse = collectCachedFilePaths()
                }
                // Trimming keeps limit - 2 files, clamped at 0. For limit 10 and 12 files, the
                // sorted files at indexes 8 to 11 are deleted unless they are in use; for limit 1
                // every file not in use is a candidate.
                var target = folder.limit - 2
                if (target < 0) target = 0
                if (target >= 0 && group != null) {
                    try {
                        if (group.size > target) {
                            val sortedList = Arrays.asList(*group)
                            // The list from Arrays.asList is backed by the listing array, so
                            // sorting reorders that array in place; files from index target onward
                            // are the deletion candidates.
                            Collections.sort(sortedList, FileComparator(18))
                            var i = target
                            while (i < sortedList.size) {
                                if (!filesInUse.contains(sortedList[i].absolutePath)) {
                                    sortedList[i].delete()
                                }
                                i++
                            }
                        }
                    } catch (th: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Returns four folders in a fixed order (reward, splash, brand, default), each paired with its
     * CacheLimits value. Every directory path is built from the base directory in owner, cached in
     * its own slot, and created on first use.
     */
    fun getCacheFolders(): ArrayList<CacheFolder> {
        val cacheFolders = ArrayList<CacheFolder>()
        cacheFolders.add(CacheFolder(File(getRewardDir()).listFiles(), CacheLimits.rewardLimit))
        cacheFolders.add(CacheFolder(File(getSplashDir()).listFiles(), CacheLimits.splashLimit))
        
        if (extra == null) {
            extra = Concat.join(StringBuilder().append(owner as String), File.separator, "video_brand")
            val folder = File(extra as String)
            // The result of mkdirs is not checked; if the folder still does not exist, listFiles
            // returns null and trimCache skips it.
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
        cacheFolders.add(CacheFolder(File(extra as String).listFiles(), CacheLimits.brandLimit))
        cacheFolders.add(CacheFolder(File(getDefaultDir()).listFiles(), CacheLimits.defaultLimit))
        
        return cacheFolders
    }

    /**
     * The path is cached in extraTwo, so later changes to owner do not move the folder;
     * getRewardDir and getSplashDir cache the same way in path and store.
     */
    fun getDefaultDir(): String {
        if (extraTwo == null) {
            extraTwo = Concat.join(StringBuilder().append(owner as String), File.separator, "video_default")
            val folder = File(extraTwo as String)
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
        return extraTwo as String
    }

    fun getRewardDir(): String {
        if (path == null) {
            path = Concat.join(StringBuilder().append(owner as String), File.separator, "video_reward_full")
            val folder = File(path as String)
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
        return path as String
    }

    fun getSplashDir(): String {
        if (store == null) {
            store = Concat.join(StringBuilder().append(owner as String), File.separator, "video_splash")
            val folder = File(store as String)
            if (!folder.exists()) {
                folder.mkdirs()
            }
        }
        return store as String
    }

    companion object {

        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): TaggedHolder {
            val holder = TaggedHolder(preferences, executor)
            val queue = holder.store as ArrayDeque<String>
            synchronized(queue) {
                queue.clear()
                val queueStr = (holder.owner as SharedPreferences).getString(holder.path as String, "")
                if (TextUtils.isEmpty(queueStr) || !queueStr!!.contains(holder.extra as String)) {
                    return holder
                }
                val items = Pattern.compile(holder.extra as String).split(queueStr, -1)
                if (items.isEmpty()) {
                    Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        queue.add(item)
                    }
                }
            }
            return holder
        }

        @JvmStatic
        fun extractText(imageId: String?, imageStr: HashMap<*, *>?): String {
            try {
                return RemotePage.open(imageId, null).also { it.headers = imageStr }.text()
                    .replace(Regex(Strings.decode("")), " ")
                    .trim { it <= ' ' }
            } catch (e: Exception) {
                try {
                    return RemotePage.open(imageId, null).also { it.headers = imageStr }.plainText()
                        .replace(Regex(Strings.decode("")), " ")
                        .trim { it <= ' ' }
                } catch (th: Throwable) {
                    return ""
                }
            }
        }

        @JvmStatic
        fun fetchUrl(imageId: String?, imageStr: HashMap<*, *>?): String {
            return try {
                // Replaces the calling thread's StrictMode policy with one that permits
                // everything, so network I/O on that thread is not flagged.
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
                
                val urlConnection: HttpURLConnection
                if (imageId!!.startsWith(Strings.decode(""))) {
                    val url = URL(imageId)
                    urlConnection = url.openConnection() as HttpsURLConnection
                    // setFollowRedirects is static, so it changes the default for every
                    // HttpURLConnection created later, not only this one.
                    HttpURLConnection.setFollowRedirects(true)
                } else {
                    val url = URL(imageId)
                    urlConnection = url.openConnection() as HttpURLConnection
                    HttpURLConnection.setFollowRedirects(true)
                }
                
                // Request headers come from the map; entries with empty keys are skipped, and a
                // null or empty map sends none.
                if (imageStr != null && !imageStr.isEmpty()) {
                    for (entry in imageStr.entries) {
                        val key = entry.key as String
                        if (!key.isEmpty()) {
                            urlConnection.setRequestProperty(key, entry.value as String?)
                        }
                    }
                }
                
                urlConnection.requestMethod = Strings.decode("")
                // Only the connect timeout is set, at 30 seconds; reading is not bounded by a
                // timeout.
                urlConnection.connectTimeout = 30000
                urlConnection.connect()
                
                val stringBuilder = StringBuilder()
                
                try {
                    urlConnection.inputStream.use { inputStream ->
                        val scanner = Scanner(inputStream, Strings.decode(""))
                        // Every line is followed by "\n", so a non-empty body always ends with a
                        // line break, whatever the server's line endings were.
                        while (scanner.hasNextLine()) {
                            stringBuilder.append(scanner.nextLine())
                            stringBuilder.append("\n")
                        }
                    }
                } finally {
                    urlConnection.disconnect()
                }
                
                // Any failure, including a bad URL, an I/O error or a failed cast, returns "", so
                // a caller cannot tell a failure from an empty body.
                stringBuilder.toString()
            } catch (th: Throwable) {
                ""
            }
        }

        @JvmStatic
        fun collectCachedFilePaths(): HashSet<String> {
            val cachedFilePaths = HashSet<String>()
            
            for (cacheItem in VideoTask.tasks.values) {
                if (cacheItem == null) continue
                val file = cacheItem.source ?: continue
                cachedFilePaths.add(VideoFiles.cachedFile(file.folderName(), file.fileName()).absolutePath)
                cachedFilePaths.add(VideoFiles.partialFile(file.folderName(), file.fileName()).absolutePath)
            }
            
            for (cacheItem in VideoTaskRegistry.entries.values) {
                if (cacheItem == null) continue
                val file = cacheItem.source ?: continue
                cachedFilePaths.add(VideoFiles.cachedFile(file.folderName(), file.fileName()).absolutePath)
                cachedFilePaths.add(VideoFiles.partialFile(file.folderName(), file.fileName()).absolutePath)
            }
            
            return cachedFilePaths
        }
    }
}
