/*
 * Bundles many unrelated roles in one class. Each constructor records a kind code and fills the
 * untyped first and second fields with the objects that role needs. The methods that use those
 * fields cast them back without checking kind, so calling a method on an instance built for
 * another role fails with a ClassCastException or NullPointerException; only toString looks at
 * kind. As a type-checking context it forwards most queries to TypeContextDefaults, and the kind 3
 * and kind 13 instances add constructor equality under a substitution map and memoized erasure of
 * type-parameter upper bounds. Other roles cover a cached hex digest of image-cache keys, a
 * per-thread soft pool, two entry sets sorted by key and by level, a transport-stream program
 * association reader, posting to video listeners, window-inset padding, ad, outcome and completion
 * callbacks, and flow delegation, while the companion compares numbers and strings by operator
 * ordinal.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import androidx.core.util.Pools
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.SectionReader
import androidx.media3.extractor.ts.TsPayloadReader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.material.internal.ViewUtils
import com.onesignal.outcomes.domain.OSOutcomeEventsRepository
import com.onesignal.outcomes.domain.OSOutcomeEventParams
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import java.lang.ref.SoftReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.function.Supplier
import org.json.JSONException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

class MultiRoleHolder : ClassicTypeContext, TypeCheckerContext, DecodeCallbacks, SectionPayloadReader, OnApplyWindowInsetsListener,
    OutcomeCallback, CompletionCallback, InterstitialAdLoadListener, StatusCallback, SharedFlow<Any?>, CursorControl {
    /**
     * Role code set by each constructor; only toString reads it, choosing the JSON form for 1 and
     * the matrix form for 4.
     */
    val kind: Int
    /**
     * Untyped slot whose content depends on the constructor, such as a substitution map, a lazy
     * error type, a key cache, a thread-local, a bit array, a handler or a callback; methods cast
     * it without checking kind.
     */
    var first: Any? = null
    /**
     * Second untyped slot, paired with first in the same way; in the sorted-set role both slots
     * are replaced on each removal.
     */
    var second: Any? = null

    /**
     * Generic constructor for roles whose two objects are supplied directly, such as the
     * window-inset, ad, outcome, completion, flow and snapshot roles; the argument order is second
     * before first.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Same as the generic constructor but with first before second; flag is not stored.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 3 equality context: areEqualTypeConstructors uses the map in first for extra
     * constructor pairings and the axioms in second for the rest.
     */
    constructor(map: java.util.HashMap<*, *>, equalityAxioms: EqualityAxioms) {
        kind = 3
        first = map
        second = equalityAxioms
    }

    /**
     * Kind 13 eraser: getDefaultType falls back to the lazily built error type in first, and
     * getErasedUpperBound calls the memoized function in second.
     */
    constructor(options: ErasureOptions) {
        kind = 13
        val storage = StorageManager("Type parameter upper bound erasure results")
        first = LazySupport.lazy(EraserInitializer(this, 0))
        second = storage.createMemoizedFunction(IndexedFunction(this, 25))
    }

    /**
     * Kinds 5 and 7 build their own state here; any other kind leaves both slots null until they
     * are assigned later.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            5 -> {
                // Both sets start from the same empty list and differ only in ordering: first is
                // sorted by key for contains, second by level for removeLevel.
                val empty = Collections.EMPTY_LIST
                val keyOrder = KeyedEntry.KEY_ORDER
                first = SortedEntrySet(keyOrder, empty)
                val levelOrder = KeyedEntry.LEVEL_ORDER
                second = SortedEntrySet(levelOrder, empty)
            }

            7 -> {
                // Kind 7 state for getSafeKey: a cache with capacity 1000 in first and a
                // thread-safe pool of up to 10 digest holders in second.
                first = LruCache(1000L)
                second = FactoryPools.threadSafe(10, IndexedFactory(19))
            }
        }
    }

    /**
     * Kind 2 keeps a concurrent map in second and a repository built from o in first.
     */
    constructor(o: com.onesignal.o) {
        kind = 2
        second = ConcurrentHashMap<Any, Any>()
        first = OutcomeEventsRepository(o)
    }

    /**
     * Kind 9 pool: acquire falls back to the supplier in second when the current thread's deque is
     * empty.
     */
    constructor(supplier: Supplier<*>) {
        kind = 9
        second = supplier
        val initial = IndexedSupplier(13)
        // Holds each thread's deque; acquire and release cast its value to a SoftReference, so it
        // must supply one as its initial value.
        first = SoftPoolThreadLocal(initial, 2)
    }

    /**
     * Kind 4 stores only the owner; first stays null until assigned, and toString for kind 4 reads
     * first as a matrix.
     */
    constructor(owner: DetailOwner) {
        kind = 4
        second = owner
    }

    /**
     * Kind 6 keeps the executor in first and a fresh guard object in second.
     */
    constructor(executor: ExecutorService) {
        kind = 6
        second = GuardObject(0)
        first = executor
    }

    /**
     * Kind 14: with a null listener the handler is dropped, so postDisabled and postVideoSize post
     * nothing.
     */
    constructor(handler: Handler?, listener: VideoRendererEventListener?) {
        kind = 14
        // The handler is only kept (and must be present) when there is a listener
        first = if (listener != null) handler!! else null
        second = listener
    }

    /**
     * Kind 12 association reader: consume reads one 4-byte program entry at a time into the bit
     * array, and the shared state collects the readers it registers.
     */
    constructor(state: TsReaderState) {
        kind = 12
        second = state
        first = ParsableBitArray(ByteArray(4))
    }

    /**
     * Posts the disabled notification to the handler thread only when a listener was registered;
     * otherwise the counters are not forwarded.
     */
    fun postDisabled(counters: DecoderCounters) {
        synchronized(counters) { }
        val handler = first as Handler?
        if (handler != null) {
            handler.post(ListenerTask(1, this, counters))
        }
    }

    override fun getType(argument: TypeArgument): UnwrappedType {
        return TypeContextDefaults.getType(this, argument)
    }

    override fun makeNullable(type: SimpleTypeMarker): SimpleType {
        return TypeContextDefaults.withNullability(type, true)
    }

    /**
     * Uses the attribute's default type with its arguments replaced by stars. It falls back to the
     * lazy error type in first when there is no default type or the replacement returns null, so
     * it works only on the kind 13 instance.
     */
    fun getDefaultType(attributes: ErasureAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val replaced = TypeReplacement.replaceArgumentsWithStars(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (first as LazyValue).getValue() as ErrorType
    }

    override fun isStubType(type: SimpleTypeMarker) {
        TypeContextDefaults.isStubType(type)
    }

    override fun identicalArguments(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
        return TypeContextDefaults.identicalArguments(a, b)
    }

    override fun parametersCount(constructor: TypeConstructorMarker): Int {
        return TypeContextDefaults.parametersCount(constructor)
    }

    override fun hasRecursiveBounds(parameter: TypeParameter, selfConstructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.hasRecursiveBounds(parameter, selfConstructor)
    }

    /**
     * Both markers must be TypeConstructor instances, otherwise require throws
     * IllegalArgumentException. Constructors count as equal when equals holds, when the axioms in
     * second equate them, or when the map in first sends one to the other in either direction. For
     * example, with the map {A to B}, A and B are equal even if the axioms deny it. A null map
     * leaves only the first two tests.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (c1 != c2) {
            val substitutions = first as Map<*, *>?
            if (!(second as EqualityAxioms).areEqual(c1, c2)) {
                if (substitutions != null) {
                    val mapped1 = substitutions[c1] as TypeConstructor?
                    val mapped2 = substitutions[c2] as TypeConstructor?
                    if (mapped1 != null && mapped1.equals(c2) || mapped2 != null && mapped2.equals(c1)) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Returns the upper bound of a flexible type, otherwise the type itself as a simple type; a
     * marker that is neither throws NullPointerException from the !!.
     */
    override fun upperBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexible = TypeContextDefaults.asFlexibleType(type)
        if (flexible != null) {
            val upper = TypeContextDefaults.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        val simple = TypeContextDefaults.asSimpleType(type)
        return simple!!
    }

    /**
     * Delegates to the memoized function in second, keyed by an ErasureKey built from both
     * arguments; works only on the kind 13 instance.
     */
    fun getErasedUpperBound(typeParameter: TypeParameter, typeAttr: ErasureAttributes): KotlinType {
        return (second as MemoizedFunction).invoke(ErasureKey(typeParameter, typeAttr)) as KotlinType
    }

    override fun makeNonNullable(type: SimpleTypeMarker): SimpleType {
        return TypeContextDefaults.withNullability(type, false)
    }

    override fun isStarProjection(argument: TypeArgument): Boolean {
        return TypeContextDefaults.isStarProjection(argument)
    }

    /**
     * Intersects a non-empty list: a single element is returned as is, and an empty list throws.
     * With more elements, each type contributes its lower bound, and a simple type is its own
     * lower bound. Any error type makes the result an error type naming the list. Without flexible
     * members the lower bounds are intersected directly. Otherwise the result is flexible, running
     * from the intersection of lower bounds to the intersection of upper bounds, so [A, B..B?]
     * gives (A & B)..(A & B?).
     */
    override fun intersectTypes(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val lowerBounds = ArrayList<Any?>(CollectionUtils.sizeOrDefault(types, 10))
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as UnwrappedType
                hasErrorType = hasErrorType || TypeContextDefaults.isError(type)
                val lower: SimpleType
                if (type is SimpleType) {
                    lower = type
                } else {
                    // An unwrapped type is expected to be simple or flexible; anything else
                    // throws.
                    if (type !is FlexibleType) {
                        throw NoWhenBranchMatchedException()
                    }
                    lower = type.lowerBound
                    hasFlexibleType = true
                }
                lowerBounds.add(lower)
            }
            if (hasErrorType) {
                return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = TypeIntersector.INSTANCE
            if (!hasFlexibleType) {
                return intersector.intersect(lowerBounds)
            }
            val upperBounds = ArrayList<Any?>(CollectionUtils.sizeOrDefault(types, 10))
            // upperIfFlexible leaves simple members unchanged, so only flexible members widen the
            // upper intersection.
            for (item in types) {
                upperBounds.add(TypeContextDefaults.upperIfFlexible(item as UnwrappedType))
            }
            return TypeFactories.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
        }
        return ListUtils.single(types) as UnwrappedType
    }

    override fun asFlexibleType(type: TypeMarker): FlexibleType? {
        return TypeContextDefaults.asFlexibleType(type)
    }

    override fun asTypeArgument(type: TypeMarker): SimpleProjection {
        return TypeContextDefaults.asTypeArgument(type)
    }

    /**
     * A flexible type reports the constructor of its lower bound.
     */
    override fun typeConstructor(type: TypeMarker): TypeConstructor {
        val simple = TypeContextDefaults.asSimpleType(type)
        return TypeContextDefaults.typeConstructor(simple ?: lowerBoundIfFlexible(type))
    }

    override fun upperBound(type: FlexibleType): SimpleType {
        return TypeContextDefaults.upperBound(type)
    }

    override fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isIntegerLiteralTypeConstructor(constructor)
    }

    // Hex-encodes the digest of the key; results are cached
    fun getSafeKey(key: Key): String {
        // The lookup and the store each hold the cache lock, but the digest is computed outside
        // it. Two threads missing the same key therefore both hash it, and the later put
        // overwrites an equal string. On a hit, the cached value is put again unchanged.
        var safeKey: String?
        synchronized(first as LruCache) {
            safeKey = (first as LruCache).get(key) as String?
        }
        if (safeKey == null) {
            // The holder is borrowed from the pool in second and returned in finally, even if
            // updateDiskCacheKey throws; works only on the kind 7 instance.
            val container = (second as Pools.Pool<Any>).acquire() as DigestHolder
            try {
                key.updateDiskCacheKey(container.messageDigest)
                val bytes = container.messageDigest.digest()
                val buffer = HexChars.buffer
                // The hex buffer is shared, so filling it and building the string both happen
                // under its lock; String(buffer) copies the characters before another thread can
                // overwrite them.
                synchronized(buffer) {
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        val index = i * 2
                        val digits = HexChars.digits
                        // The mask undoes sign extension. Byte -1 becomes 255 and gives digit
                        // indexes 15 and 15, whereas unmasked, -1 ushr 4 would index far past the
                        // digit table. Byte 0x3a gives indexes 3 and 10, written at positions 2i
                        // and 2i+1.
                        buffer[index] = digits[(value.toInt() and 0xff) ushr 4]
                        buffer[index + 1] = digits[value.toInt() and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (second as Pools.Pool<Any>).release(container)
            }
        }
        synchronized(first as LruCache) {
            (first as LruCache).put(key, safeKey)
            return safeKey as String
        }
    }

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameter {
        return TypeContextDefaults.getParameter(constructor, index)
    }

    /**
     * A definitely-not-null type is unwrapped to its original before the captured-type check.
     */
    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return TypeContextDefaults.asCapturedType(this, originalIfDefinitelyNotNull(type))
    }

    override fun isRawType(type: TypeMarker): Boolean {
        return type is RawType
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isAnyConstructor(constructor)
    }

    override fun isStubTypeForBuilderInference(type: SimpleTypeMarker) {
        TypeContextDefaults.isStubTypeForBuilderInference(type)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return TypeContextDefaults.isProjectionNotNull(type)
    }

    /**
     * Builds a checker state that uses this instance as its type context, with the default
     * preparator and refiner.
     */
    fun newTypeCheckerState(): TypeCheckerState {
        return TypeCheckerState(true, true, this, DefaultTypePreparator.INSTANCE, DefaultTypeRefiner.INSTANCE)
    }

    /**
     * Rigid types act as their own argument lists and are indexed directly, and a TypeArgumentList
     * is indexed as a list. Any other marker throws IllegalStateException naming its value and
     * class.
     */
    override fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeArgument {
        if (list is RigidTypeModel) {
            return TypeContextDefaults.getArgument(list as TypeMarker, index)
        }
        if (list !is TypeArgumentList) {
            val text = list.toString()
            val type = list.javaClass
            val message = ("unknown type argument list type: " + text + ", " +
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type)).toString()
            throw IllegalStateException(message)
        }
        val item = list.get(index)
        return item as TypeArgument
    }

    /**
     * True when the lower and upper bounds have different constructors; for a non-flexible type
     * both sides are the same type, so the result is false.
     */
    override fun isFlexibleWithDifferentTypeConstructors(type: TypeMarker): Boolean {
        return TypeContextDefaults.typeConstructor(lowerBoundIfFlexible(type)) !=
                TypeContextDefaults.typeConstructor(upperBoundIfFlexible(type))
    }

    override fun captureFromArguments(type: SimpleTypeMarker): SimpleType? {
        return TypeContextDefaults.captureFromArguments(type)
    }

    override fun asSimpleType(type: TypeMarker): SimpleType? {
        return TypeContextDefaults.asSimpleType(type)
    }

    override fun isMarkedNullable(type: TypeMarker): Boolean {
        return TypeContextDefaults.isMarkedNullable(type)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isNothingConstructor(constructor)
    }

    override fun registerConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
    }

    /**
     * Copies the stored initial padding into a new object on every call, so changes the callback
     * makes to the padding never carry over into the next insets dispatch.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val callback = first as ViewUtils.OnApplyWindowInsetsListener
        val initial = second as ViewUtils.RelativePadding
        val padding = ViewUtils.RelativePadding(0, 0, 0, 0)
        padding.start = initial.start
        padding.top = initial.top
        padding.end = initial.end
        padding.bottom = initial.bottom
        return callback.onApplyWindowInsets(view, insets, padding)
    }

    /**
     * For T & Any returns T; any other type is returned as is and must be a RigidTypeModel, or the
     * cast throws.
     */
    fun originalIfDefinitelyNotNull(type: SimpleTypeMarker): RigidTypeModel {
        val notNullType = TypeContextDefaults.asDefinitelyNotNullType(type)
        if (notNullType != null) {
            val original = notNullType.original
            if (original != null) {
                return original
            }
        }
        return type as RigidTypeModel
    }

    override fun createFlexibleType(lowerBound: RigidTypeModel, upperBound: RigidTypeModel): UnwrappedType {
        return TypeContextDefaults.createFlexibleType(this, lowerBound, upperBound)
    }

    @Suppress("UNCHECKED_CAST")
    fun release(item: Any?) {
        val local = first as SoftPoolThreadLocal as ThreadLocal<Any?>
        var deque = (local.get() as SoftReference<*>).get() as ArrayDeque<Any?>?
        if (deque == null) {
            deque = ArrayDeque()
            local.set(SoftReference(deque))
        }
        if (deque.size < 12) {
            deque.push(item)
        }
    }

    override fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isCommonFinalClassConstructor(constructor)
    }

    override fun getArgument(type: TypeMarker, index: Int): TypeArgument {
        return TypeContextDefaults.getArgument(type, index)
    }

    override fun onStatus(code: Int, message: String) {
    }

    // Removes and returns all keys registered at the given level
    fun removeLevel(level: Int): SortedEntrySet {
        // Probes the level-ordered set at the smallest key of the level, so iteration starts at
        // that level's entries, and stops at the first entry of another level. Each match is
        // removed from both sets, with each remove result stored back into first and second, so
        // the two views keep holding the same entries.
        val minimum = DocumentKey.minimum()
        val probe = KeyedEntry(minimum, level)
        val iterator = (second as SortedEntrySet).iteratorFrom(probe)
        var removed = DocumentKey.EMPTY
        while ((iterator.source as Iterator<*>).hasNext()) {
            val entry = iterator.next() as KeyedEntry
            if (entry.level != level) {
                break
            }
            removed = removed.insert(entry.key)
            first = (first as SortedEntrySet).remove(entry)
            second = (second as SortedEntrySet).remove(entry)
        }
        return removed
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): Any? {
        val local = first as SoftPoolThreadLocal as ThreadLocal<Any?>
        var deque = (local.get() as SoftReference<*>).get() as ArrayDeque<Any?>?
        if (deque == null) {
            deque = ArrayDeque()
            local.set(SoftReference(deque))
        }
        if (!deque.isEmpty()) {
            return deque.pop()
        }
        return (second as Supplier<*>).get()
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker {
        return TypeContextDefaults.asArgumentList(type)
    }

    // Reads the program association entries and registers a reader for each new program map
    override fun consume(data: ParsableByteArray) {
        val state = second as TsReaderState
        val readers = state.readers
        val bits = first as ParsableBitArray
        // Only a section whose table id byte is 0 and whose next byte has its top bit (the section
        // syntax indicator) set is read; any other section is ignored.
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the section header, so the data now starts at the first 4-byte program
        // entry.
        data.skipBytes(6)
        // Each entry is 4 bytes, so 12 bytes left give 3 entries; a remainder under 4 bytes is not
        // read.
        val count = data.bytesLeft() / 4
        for (i in 0 until count) {
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Program number 0 carries the network PID, which gets no reader, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A PID that already has a reader is not registered again, so a repeated entry
                // does not raise remainingPmtCount twice.
                if (readers.get(pid) == null) {
                    readers.put(pid, SectionReader(ProgramMapReader(state, pid)))
                    state.remainingPmtCount++
                }
            }
        }
        // Drops the reader on PID 0, the association table's own PID, so later sections on that
        // PID are no longer read.
        readers.remove(0)
    }

    /**
     * Erases a list of upper bounds into a set. Only the first element of bounds is read, and an
     * empty list gives an empty set. For a class bound, each argument is kept only when it is
     * present, its parameter has not been visited, and the substitutor has a substitution for the
     * argument's type; otherwise it is replaced by a projection built from the parameter. A
     * flexible bound has both its lower and upper bound rewritten this way. The erased type
     * inherits enhancement from the original and is substituted in out position.
     */
    fun substituteErasedUpperBounds(
        substitutor: TypeSubstitutor,
        bounds: List<*>,
        attributes: ErasureAttributes
    ): TypeSetBuilder {
        val result = TypeSetBuilder()
        val iterator = bounds.iterator()
        if (iterator.hasNext()) {
            val bound = iterator.next() as KotlinType
            val classifier = bound.getConstructor().getDeclarationDescriptor()
            if (classifier is ClassDescriptor) {
                val visited = attributes.visitedParameters
                val unwrapped = bound.unwrap()
                val erased: UnwrappedType
                if (unwrapped is FlexibleType) {
                    var lower = unwrapped.lowerBound
                    if (!lower.getConstructor().getParameters().isEmpty() &&
                        lower.getConstructor().getDeclarationDescriptor() != null
                    ) {
                        val parameters = lower.getConstructor().getParameters()
                        val arguments = ArrayList<Any?>(CollectionUtils.sizeOrDefault(parameters, 10))
                        for (item in parameters) {
                            val parameter = item as TypeParameter
                            var argument = ListUtils.getOrNull(parameter.getIndex(), bound.getArguments()) as TypeArgument?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited ||
                                substitutor.getSubstitution().get(argument.getType()) == null
                            ) {
                                argument = SimpleProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        lower = TypeReplacement.replaceArguments(lower, arguments, null, 2)
                    }
                    var upper = unwrapped.upperBound
                    if (!upper.getConstructor().getParameters().isEmpty() &&
                        upper.getConstructor().getDeclarationDescriptor() != null
                    ) {
                        val parameters = upper.getConstructor().getParameters()
                        val arguments = ArrayList<Any?>(CollectionUtils.sizeOrDefault(parameters, 10))
                        for (item in parameters) {
                            val parameter = item as TypeParameter
                            var argument = ListUtils.getOrNull(parameter.getIndex(), bound.getArguments()) as TypeArgument?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited ||
                                substitutor.getSubstitution().get(argument.getType()) == null
                            ) {
                                argument = SimpleProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        upper = TypeReplacement.replaceArguments(upper, arguments, null, 2)
                    }
                    erased = TypeFactories.flexibleType(lower, upper)
                } else {
                    if (unwrapped !is SimpleType) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (!unwrapped.getConstructor().getParameters().isEmpty() &&
                        unwrapped.getConstructor().getDeclarationDescriptor() != null
                    ) {
                        val parameters = unwrapped.getConstructor().getParameters()
                        val arguments = ArrayList<Any?>(CollectionUtils.sizeOrDefault(parameters, 10))
                        for (item in parameters) {
                            val parameter = item as TypeParameter
                            var argument = ListUtils.getOrNull(parameter.getIndex(), bound.getArguments()) as TypeArgument?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited ||
                                substitutor.getSubstitution().get(argument.getType()) == null
                            ) {
                                argument = SimpleProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        erased = TypeReplacement.replaceArguments(unwrapped, arguments, null, 2)
                    } else {
                        erased = unwrapped
                    }
                }
                result.add(
                    substitutor.substitute(
                        TypeReplacement.inheritEnhancement(erased, unwrapped),
                        Variance.OUT_VARIANCE
                    )
                )
            } else if (classifier is TypeParameter) {
                // An already visited type parameter yields the default type instead of recursing;
                // otherwise its own upper bounds are erased recursively with the same attributes.
                // A classifier that is neither a class nor a type parameter adds nothing.
                val visited = attributes.visitedParameters
                if (visited != null && visited.contains(classifier)) {
                    result.add(getDefaultType(attributes))
                } else {
                    val upperBounds = classifier.getUpperBounds()
                    result.addAll(substituteErasedUpperBounds(substitutor, upperBounds, attributes))
                }
            }
        }
        return SetBuilders.build(result)
    }

    /**
     * Delegates to the shared flow in first.
     */
    override val replayCache: List<Any?>
        get() = (first as SharedFlow<Any?>).replayCache

    /**
     * Collects from the flow in first, wrapping the given collector together with the object in
     * second; like any shared flow, it never completes normally.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val flow: SharedFlow<Any?> = first as SharedFlow<Any?>
        flow.collect(WrappingCollector(collector, second as com.chartboost.sdk.impl.s5.a.a.a))
    }

    /**
     * Finds the first entry at or after (key, 0) in the key-ordered set and reports whether its
     * key matches; this relies on the key ordering placing level 0 no later than any other level
     * for the same key.
     */
    fun contains(key: DocumentKey): Boolean {
        val probe = KeyedEntry(key, 0)
        val iterator = (first as SortedEntrySet).iteratorFrom(probe)
        if (!(iterator.source as Iterator<*>).hasNext()) {
            return false
        }
        return (iterator.next() as KeyedEntry).key.equals(key)
    }

    override fun prepareType(type: TypeMarker): TypeMarker {
        return TypeContextDefaults.prepareType(this, type)
    }

    /**
     * This context does not support a type factory, so any caller fails with
     * UnsupportedOperationException.
     */
    override fun getTypeFactory(): TypeFactory {
        throw UnsupportedOperationException("Not supported")
    }

    override fun isError(type: TypeMarker): Boolean {
        return TypeContextDefaults.isError(type)
    }

    override fun init(
        timestampAdjuster: TimestampAdjuster,
        output: ExtractorOutput,
        idGenerator: TsPayloadReader.TrackIdGenerator
    ) {
    }

    override fun argumentsCount(type: TypeMarker): Int {
        return TypeContextDefaults.argumentsCount(type)
    }

    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean {
        return type is OldCapturedType
    }

    /**
     * Same dispatch as argumentAt: simple types report their argument count, a TypeArgumentList
     * reports its size, and other markers throw.
     */
    override fun argumentListSize(list: TypeArgumentListMarker): Int {
        if (list is SimpleTypeMarker) {
            return TypeContextDefaults.argumentsCount(list as TypeMarker)
        }
        if (list !is TypeArgumentList) {
            val text = list.toString()
            val type = list.javaClass
            val message = ("unknown type argument list type: " + text + ", " +
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type)).toString()
            throw IllegalStateException(message)
        }
        return list.size
    }

    override fun checkFlexibleType(type: TypeMarker) {
        TypeContextDefaults.asFlexibleType(type)
    }

    override fun capturedTypeConstructor(type: CapturedTypeMarker): ProjectionTypeConstructor {
        return TypeContextDefaults.capturedTypeConstructor(type)
    }

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isIntersection(constructor)
    }

    override fun projection(constructor: CapturedConstructorMarker): TypeArgument {
        return TypeContextDefaults.projection(constructor)
    }

    override fun parameterVariance(parameter: TypeParameter): TypeVarianceMarker {
        return TypeContextDefaults.parameterVariance(parameter)
    }

    override fun lowerBound(type: FlexibleType): SimpleType {
        return TypeContextDefaults.lowerBound(type)
    }

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isClassTypeConstructor(constructor)
    }

    /**
     * Posts the new video size to the handler thread; nothing happens when no listener was
     * registered.
     */
    fun postVideoSize(size: VideoSize) {
        val handler = first as Handler?
        if (handler != null) {
            handler.post(ListenerTask(3, this, size))
        }
    }

    /**
     * Mirror of upperBoundIfFlexible for the lower bound, with the same NullPointerException for a
     * marker that is neither flexible nor simple.
     */
    override fun lowerBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexible = TypeContextDefaults.asFlexibleType(type)
        if (flexible != null) {
            val lower = TypeContextDefaults.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        val simple = TypeContextDefaults.asSimpleType(type)
        return simple!!
    }

    /**
     * True for Nothing but false for Nothing?, because the nullable form is excluded.
     */
    override fun isNothing(type: SimpleTypeMarker): Boolean {
        return TypeContextDefaults.isNothingConstructor(typeConstructor(type)) && !TypeContextDefaults.isNullableType(type)
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> {
        return TypeContextDefaults.supertypes(constructor)
    }

    override fun isClassType(type: SimpleTypeMarker): Boolean {
        return TypeContextDefaults.isClassTypeConstructor(TypeContextDefaults.typeConstructor(type))
    }

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean {
        return TypeContextDefaults.isDenotable(constructor)
    }

    /**
     * Posts result code 2 for the callback in first through the handler of the helper in second.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val callback = first as AdResultListener
        // The callback runs on the main thread: the load failed (2).
        (second as InterstitialHelper).handler.post(AdResultNotifier(callback, 2))
    }

    /**
     * The event listener is attached before show, so events raised while showing reach the relay.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.setAdEventListener(AdEventRelay(this, 2))
        interstitialAd.show((second as InterstitialHelper).activity)
    }

    /**
     * Clears flag i, and field c under the lock object a, before notifying the optional callback,
     * so the callback runs after the state has been reset.
     */
    override fun onComplete() {
        val state = second as com.onesignal.g0
        state.i = false
        synchronized(state.a) {
            state.c = null
        }
        val callback = first as CompletionCallback?
        if (callback != null) {
            callback.onComplete()
        }
    }

    /**
     * Removes the event in first from the repository in second.
     */
    override fun onSuccess() {
        val event = first as OSOutcomeEventParams
        // OneSignal 4.8.12 has no com.onesignal.x: its public repository removes the sent event's
        // cached rows (those with the event's timestamp) under the cache lock.
        (second as OSOutcomeEventsRepository).removeEvent(event)
    }

    /**
     * True when exactly one bound is marked nullable, as in String..String?; a non-flexible type
     * is compared with itself and gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        return TypeContextDefaults.isMarkedNullable(lowerBoundIfFlexible(type)) !=
                TypeContextDefaults.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return TypeContextDefaults.typeConstructor(type)
    }

    /**
     * Indexes outside 0 until the argument count, such as -1 or the count itself, return null
     * instead of throwing.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeArgument? {
        if (index >= 0 && index < TypeContextDefaults.argumentsCount(type)) {
            return TypeContextDefaults.getArgument(type, index)
        }
        return null
    }

    override fun flexibleUpperBound(type: FlexibleType): SimpleType {
        return TypeContextDefaults.upperBound(type)
    }

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? {
        return TypeContextDefaults.lowerType(type)
    }

    override fun argumentVariance(argument: TypeArgument): TypeVarianceMarker {
        return TypeContextDefaults.argumentVariance(argument)
    }

    override fun flexibleLowerBound(type: FlexibleType): SimpleType {
        return TypeContextDefaults.lowerBound(type)
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean {
        return TypeContextDefaults.isIntegerLiteralTypeConstructor(TypeContextDefaults.typeConstructor(type))
    }

    /**
     * Kind 1 prints a JSON object holding the from and to snapshots; a JSONException is printed,
     * and the partly built object is still returned. Kind 4 lists the nine matrix values in order,
     * each followed by a space, then appends the matrix itself; a null matrix skips the values.
     * Other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val json = JSONObject()
                try {
                    json.put("from", (first as StateSnapshot).toJson())
                    json.put("to", (second as StateSnapshot).toJson())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return json.toString()
            }

            4 -> {
                val matrix = first as Matrix3?
                var text = "[ "
                if (matrix != null) {
                    for (i in 0 until 9) {
                        text = EnumSupport.newBuilder(text).append((first as Matrix3).values[i]).append(" ").toString()
                    }
                }
                return StringSupport.concatToBuilder(text, "] ").append(first as Matrix3?).toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Sets the position to the item count under the cursor's own lock.
     */
    override fun skipToEnd() {
        val cursor = first as ArrayCursor
        synchronized(cursor) {
            cursor.position = cursor.items.size
        }
    }

    override fun asCapturedSimpleType(type: SimpleType): CapturedTypeMarker? {
        return TypeContextDefaults.asCapturedType(this, type)
    }

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus {
        return TypeContextDefaults.captureStatus(type)
    }

    /**
     * True only for a simple type that is definitely not null; flexible types give false.
     */
    override fun isDefinitelyNotNullType(type: TypeMarker): Boolean {
        val simple = TypeContextDefaults.asSimpleType(type)
        return (if (simple != null) TypeContextDefaults.asDefinitelyNotNullType(simple) else null) != null
    }

    /**
     * Unwraps T & Any first, so a captured type beneath it still counts.
     */
    override fun isCapturedType(type: TypeMarker): Boolean {
        val simple = TypeContextDefaults.asSimpleType(type)
        return (if (simple != null) TypeContextDefaults.asCapturedType(this, originalIfDefinitelyNotNull(simple)) else null) != null
    }

    override fun simpleTypeOf(type: KotlinType): SimpleType? {
        return TypeContextDefaults.asSimpleType(type)
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy {
        return TypeContextDefaults.substitutionSupertypePolicy(this, type)
    }

    override fun isDefinitelyNotNullSimpleType(type: SimpleTypeMarker): Boolean {
        return TypeContextDefaults.asDefinitelyNotNullType(type) != null
    }

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> {
        return TypeContextDefaults.possibleIntegerTypes(this, type)
    }

    /**
     * When the stream recorded an exception during decoding, the bitmap, if any, goes back to the
     * pool before the exception is rethrown; without an exception nothing happens.
     */
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap?) {
        val exception = (second as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun makeDefinitelyNotNullOrNotNull(type: TypeMarker): UnwrappedType {
        return TypeContextDefaults.makeDefinitelyNotNullOrNotNull(type)
    }

    companion object {
        @JvmStatic
        fun compareNumbers(value: Number, target: Number, operator: Int): Boolean {
            val current = value.toDouble()
            val expected = target.toDouble()
            when (EnumSupport.ordinal(operator)) {
                0 -> if (!(expected > current)) return false
                1 -> if (!(expected < current)) return false
                2 -> if (!(expected == current)) return false
                3 -> if (!(expected != current)) return false
                4 -> if (!(expected < current) && expected != current) return false
                5 -> if (!(expected > current) && expected != current) return false
                6, 7, 8 -> {
                    com.onesignal.y.a(
                        3,
                        "Attempted to use an invalid operator with a numeric value: " + StringSupport.operatorName(operator),
                        null
                    )
                    return false
                }

                else -> return false
            }
            return true
        }

        @JvmStatic
        fun compareStrings(operator: Int, value: String, target: String): Boolean {
            val index = EnumSupport.ordinal(operator)
            if (index != 2) {
                if (index != 3) {
                    com.onesignal.y.a(
                        3,
                        "Attempted to use an invalid operator for a string trigger comparison: " + StringSupport.operatorName(operator),
                        null
                    )
                    return false
                }
                return !value.equals(target)
            }
            return value.equals(target)
        }
    }
}
