/*
 * Implements many unrelated interfaces on one object, and each method casts the untyped delegate
 * to the type it needs, so a caller must build the object with the delegate that matches the
 * methods it will call. The secondary constructors choose both delegate and kind: a module yields
 * a cached provider graph with kind 25, a view yields a view helper with kind 12, a suspend block
 * yields kind 8, and a bare kind gets a fresh collection or counter. Methods such as updateItems,
 * onRefresh and get branch on kind. The largest path, parseValue, turns user maps, lists and
 * scalars into protocol values while recording field paths and transforms in the accumulator.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.internal.WebMessageAdapter
import androidx.webkit.internal.WebMessagePortImpl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour of the methods
 * that more than one user relies on, and [delegate] holds the object they work on.
 */
class ViewPagerTouchListener(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
) : BooleanCheck, StateCheck, ArgumentVisitor, ComponentFactory, LoaderFactory, ValueSource,
    Flow<Any?>, SplitStrategy, DataEncoder, DownloadCallback, ViewCommand,
    WebMessageCallbackBoundaryInterface, InstanceProvider {

    /**
     * get() with kind 25 forwards to the outermost cached provider that createRegistryProvider
     * returns.
     */
    constructor(module: ContextModule) : this(createRegistryProvider(module), 25)

    /**
     * From API 30 (R) the delegate is a ViewHelper with its view field also set. Below that, it is
     * an IndexedHandler wrapping the view.
     */
    constructor(view: View) : this(createViewHelper(view), 12)

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 8)

    /**
     * For example, ViewPagerTouchListener(11) gets an empty LinkedHashMap as delegate. Any kind
     * other than 7, 11 or 16 gets an AtomicLong starting at 0.
     */
    constructor(kind: Int) : this(createInitialState(kind), kind)

    override fun createLoader(registry: Registry): DataLoader {
        // The registry is ignored. The delegate must be a Resources, or the cast throws
        // ClassCastException.
        return ResourceIdLoader(delegate as Resources, FallbackLoader.INSTANCE)
    }

    override fun test(): Boolean {
        return (delegate as CheckSource).test()
    }

    override fun iterator(accumulator: Accumulator, text: CharSequence): Iterator<*> {
        // Passes this object as the split strategy and starts at index 0 of the text.
        return SplitIterator(this, accumulator, text, 0)
    }

    fun parseDocument(map: HashMap<*, *>, context: ParseContext): ObjectValue {
        if (map.javaClass.isArray) {
            throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        }
        // The map is first converted to plain values with the default options. A result that is
        // not a map fails with the map's class name in the message.
        val value = parseValue(PlainTypeConverter.convert(map, Accumulator.DEFAULT_OPTIONS), context)
        if (!value!!.hasMapValue()) {
            val message = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                .plus(map.javaClass.name)
            throw IllegalArgumentException(message)
        }
        return ObjectValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun parseValue(input: Any?, context: ParseContext): ProtoValue? {
        // The path is null for list elements. A null path turns off mask recording and makes
        // FieldValue sentinels fail.
        val path = context.path as FieldPath?
        val accumulator = context.accumulator as Accumulator
        if (input is Map<*, *>) {
            // An empty map still adds its own path to the mask unless that path is empty, and it
            // becomes an empty map value.
            if (input.isEmpty()) {
                if (path != null && !path.isEmpty()) {
                    (accumulator.fieldMask as HashSet<Any?>).add(path)
                }
                val builder = ProtoValue.newBuilder()
                builder.setMapValue(MapValueMessage.getDefaultInstance())
                return builder.build() as ProtoValue
            }
            val fields = MapValueMessage.newBuilder()
            // Each entry gets a child context with the key appended to the path and arrayElement
            // false, so a list directly under a map key is allowed again.
            for ((rawKey, value) in input) {
                if (rawKey !is String) {
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", rawKey))
                }
                val key = rawKey
                val childPath = if (path == null) null else path.append(key)
                val childContext = ParseContext(accumulator, childPath, false)
                if (key.isEmpty()) {
                    throw childContext.createError("Document fields must not be empty")
                }
                // Keys wrapped in double underscores, such as __name__, are rejected only in a
                // write context.
                if (childContext.isWrite() && key.startsWith("__") && key.endsWith("__")) {
                    throw childContext.createError("Document fields cannot begin and end with \"__\"")
                }
                val parsed = parseValue(value, childContext)
                // A null result comes from a delete or transform sentinel, so that key is left out
                // of the map.
                if (parsed != null) {
                    fields.putField(parsed, key)
                }
            }
            val builder = ProtoValue.newBuilder()
            builder.setMapFields(fields)
            return builder.build() as ProtoValue
        }
        // Sentinels need a write context and a non-null path. For example, a delete inside a list
        // arrives with a null path and fails.
        if (input is FieldValueSentinel) {
            if (!context.isWrite()) {
                throw context.createError(input.methodName().plus("() can only be used with set() and update()"))
            }
            if (path == null) {
                throw context.createError(input.methodName().plus("() is not currently supported inside arrays"))
            }
            if (input is DeleteSentinel) {
                // With dataSource 2 the path goes into the mask and the value is dropped. With 3
                // it always throws, and the assertion only checks that the path is not the root.
                // Any other source rejects delete.
                val source = accumulator.dataSource
                if (source == 2) {
                    (accumulator.fieldMask as HashSet<Any?>).add(path)
                    return null
                }
                if (source == 3) {
                    AssertUtil.hardAssert(
                        path.segments.size > 0,
                        "FieldValue.delete() at the top level should have already been handled."
                    )
                    throw context.createError("FieldValue.delete() can only appear at the top level of your update data")
                }
                throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            // Anything that is neither a delete nor a transform fails the assertion. A transform
            // is recorded for this path with the server transform and yields no value.
            if (input !is TransformSentinel) {
                AssertUtil.fail("Unknown FieldValue type: %s", input.javaClass.name)
            }
            (accumulator.fieldTransforms as ArrayList<Any?>).add(FieldTransform(path, ServerTransform.INSTANCE))
            return null
        }
        // From here on, every value with a path adds that path to the mask, including null and
        // scalars, before it is encoded.
        if (path != null) {
            (accumulator.fieldMask as HashSet<Any?>).add(path)
        }
        if (input is List<*>) {
            // A list inside another list is rejected unless dataSource is 5. Elements get a null
            // path and arrayElement true, so their paths are not recorded.
            if (context.arrayElement && accumulator.dataSource != 5) {
                throw context.createError("Nested arrays are not supported")
            }
            val values = ArrayValueMessage.newBuilder()
            for (element in input) {
                var parsed = parseValue(element, ParseContext(accumulator, null, true))
                if (parsed == null) {
                    val builder = ProtoValue.newBuilder()
                    builder.setNullValue(NullValueKind.NULL_VALUE)
                    parsed = builder.build() as ProtoValue
                }
                values.addValue(parsed)
            }
            val builder = ProtoValue.newBuilder()
            builder.setArrayValue(values)
            return builder.build() as ProtoValue
        }
        if (input == null) {
            return Values.NULL_VALUE
        }
        // Checked after List and null so that Java arrays get a message pointing to List.
        if (input.javaClass.isArray) {
            throw context.createError("Arrays are not supported; use a List instead")
        }
        if (input is DocumentRef) {
            // A reference must belong to the database held in the delegate, compared with equals.
            // The error names both project/database pairs.
            val databaseName = input.store.databaseName
            val expected = delegate as DatabaseName
            if (databaseName == expected) {
                return Values.refValue(input)
            }
            throw context.createError(
                "Document reference is for database ${databaseName.projectId}/${databaseName.databaseId}" +
                    " but should be for database ${expected.projectId}/${expected.databaseId}"
            )
        }
        if (input is PipelineExpression) {
            throw context.createError("Pipeline expressions are not supported user objects")
        }
        // Values.encode handles the remaining types. Its IllegalArgumentException is replaced by a
        // context error naming the class.
        try {
            return Values.encode(input)
        } catch (e: IllegalArgumentException) {
            throw context.createError("Unsupported type: ".plus(input.javaClass.name))
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The delegate block runs against a CheckedCollector built from the collector and the
        // current coroutine context. The finally releases it even when the block throws or is
        // cancelled.
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.releaseIntercepted()
        }
    }

    override fun create(scope: ComponentScope): Any? {
        // The delegate must be a function of ComponentScope, and its result is returned unchanged.
        @Suppress("UNCHECKED_CAST")
        return (delegate as (ComponentScope) -> Any?).invoke(scope)
    }

    override fun updateItems(list: MutableList<Any?>, flag: Boolean) {
        // flag is never read. Kinds 9 and 10 and every other kind each cast the delegate to a
        // different type.
        when (kind) {
            9 -> {
                val screen = delegate as ItemListScreen
                val items = screen.items
                // Kind 9 drops a trailing placeholder from the incoming list itself, so the
                // caller's list changes, then replaces the items and clears the selection.
                if (ItemListScreen.endsWithPlaceholder(screen, list)) {
                    list.removeAt(list.size - 1)
                }
                items.clear()
                screen.selectedItems.clear()
                items.addAll(list)
                screen.refresh()
            }
            10 -> {
                // Kind 10 replaces a static list shared through ItemListFragment, and reloads only
                // while the fragment has an activity.
                val items = ItemListFragment.sharedItems
                items.clear()
                items.addAll(list)
                val fragment = delegate as ItemListFragment
                if (fragment.activity != null) {
                    fragment.reloadItems()
                }
            }
            else -> {
                val panel = delegate as ItemPanel
                val items = panel.items
                items.clear()
                // A list holding just one empty string becomes one entry equal to the prefix
                // alone. For example, prefix "#" gives ["#"].
                if (listOf("") == list) {
                    items.add(panel.prefix + list.first())
                } else {
                    items.addAll(list)
                }
                panel.adapter.notifyDataSetChanged()
                panel.onItemsChanged()
            }
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        // Announces the one boundary feature this callback implements, onMessage.
        return arrayOf("WEB_MESSAGE_CALLBACK_ON_MESSAGE")
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val input = data as InputStream
        val pool = delegate as ByteArrayPool
        // Copies the stream through a 64 KiB buffer borrowed from the pool. For example, a
        // 150000-byte stream might take reads of 65536, 65536 and 18928 bytes and then -1. The
        // input stream is not closed here.
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var output: OutputStream? = null
        try {
            val fileOutput = FileOutputStream(file)
            output = fileOutput
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutput.write(buffer, 0, read)
            }
            fileOutput.close()
            return true
        } catch (e: IOException) {
            // An I/O failure logs only when debug logging is enabled for the tag and returns
            // false. The file may be left partly written.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            // On success this repeats the close from the try, which is harmless for
            // FileOutputStream. On failure it releases the stream. The buffer goes back to the
            // pool in every case.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(buffer)
        }
    }

    override fun onRefresh(message: String) {
        // message is ignored. The split by kind matches updateItems, but here the lists are
        // cleared instead of replaced.
        when (kind) {
            9 -> {
                val screen = delegate as ItemListScreen
                screen.items.clear()
                screen.selectedItems.clear()
                screen.refresh()
            }
            10 -> {
                ItemListFragment.sharedItems.clear()
                val fragment = delegate as ItemListFragment
                if (fragment.activity != null) {
                    fragment.reloadItems()
                }
            }
            else -> (delegate as ItemPanel).onItemsChanged()
        }
    }

    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = delegate as PagerHolder
        // Targets the page before the one the passed view shows; for example, item 3 leads to 2,
        // and at item 0 the index -1 is passed on as is.
        val index = pager.currentItem - 1
        val target = holder.pager as ViewPager2
        // Moves the held pager with smooth scrolling only when user input is enabled on it. It
        // returns true even when nothing moves.
        if (target.isUserInputEnabled) {
            target.setCurrentItem(index, true)
        }
        return true
    }

    override fun onMessage(port: InvocationHandler, message: InvocationHandler) {
        // Converts the boundary message into a WebMessageCompat and forwards it with the port
        // wrapped in WebMessagePortImpl. If the conversion returns null, the message is dropped.
        val compatMessage = WebMessageAdapter.webMessageCompatFromBoundaryInterface(
            BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        )
        if (compatMessage != null) {
            (delegate as WebMessagePortCompat.WebMessageCallbackCompat).onMessage(WebMessagePortImpl(port), compatMessage)
        }
    }

    /**
     * Class literals, enums and the end of the visit are ignored, and visitAnnotation returns null
     * so nested annotations are not visited.
     */
    override fun visitEnd() {}

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral) {}

    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        val text = name.asString()
        // data and filePartClassNames share an ArrayCollector built with 0, and strings uses 1.
        // Any other array name returns null, so it is skipped.
        if ("data" != text && "filePartClassNames" != text) {
            if ("strings" == text) {
                return ArrayCollector(this, 1)
            }
            return null
        }
        return ArrayCollector(this, 0)
    }

    override fun visitEnum(name: Identifier, enumClass: ClassKey, entryName: Identifier) {}

    override fun visitAnnotation(classRef: ClassKey, name: Identifier): ArgumentVisitor? {
        return null
    }

    override fun visit(name: Identifier, value: Any?) {
        val reader = delegate as ClassHeaderReader
        val text = name.asString()
        // version is stored only when it is an IntArray. A multifileClassName that is not a String
        // sets the field to null. Other names are ignored.
        if ("version" == text) {
            if (value is IntArray) {
                reader.version = value
                return
            }
        } else if ("multifileClassName" == text) {
            reader.multifileClassName = value as? String
        }
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 23 builds a new registry on each call. Its delegate must be a listener whose
            // own delegate is a ContextModule, as the kind-24 context provider in
            // createRegistryProvider is.
            23 -> {
                val context: Context = ((delegate as ViewPagerTouchListener).delegate as ContextModule).context
                InstallStatusRegistry(
                    TaggedLogger("AppUpdateListenerRegistry"),
                    IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
                    context
                )
            }
            // kind 25 holds the cached provider of the app-update graph, not a module
            25 -> (delegate as InstanceProvider).get()
            else -> (delegate as ContextModule).context
        }
    }

    companion object {
        private fun createRegistryProvider(module: ContextModule): Any {
            // Builds the graph from the bottom up. One uncached context provider with kind 24
            // feeds cached handler, factory and registry providers, a bundle combines them, and
            // the outermost cached handler with index 14 is returned.
            val contextProvider = ViewPagerTouchListener(module, 24)
            val handlerProvider = Providers.cached(IndexedHandler(contextProvider, 15))
            val factoryProvider = Providers.cached(IndexedFactory(18, contextProvider, handlerProvider))
            val registryProvider = Providers.cached(ViewPagerTouchListener(contextProvider, 23))
            val bundleProvider = Providers.cached(ProviderBundle(factoryProvider, registryProvider, contextProvider, 24))
            return Providers.cached(IndexedHandler(bundleProvider, 14))
        }

        private fun createViewHelper(view: View): Any {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val helper = ViewHelper(view, 2)
                helper.view = view
                helper
            } else {
                IndexedHandler(view, 2)
            }
        }

        private fun createInitialState(kind: Int): Any {
            return when (kind) {
                7 -> LinkedHashSet<Any?>()
                11 -> LinkedHashMap<Any?, Any?>()
                16 -> SparseArray<Any?>()
                else -> AtomicLong()
            }
        }
    }
}
