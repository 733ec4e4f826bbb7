/*
 * A single producer whose invoke runs one of many unrelated jobs on one stored value, picked by
 * the case index fixed at construction. Each case casts that value to the type it expects, so a
 * value of the wrong type fails with ClassCastException. The jobs range from building serial
 * descriptors and header maps to parsing cookies, normalizing query clauses and listing classpath
 * roots by reading jar central directories. Every throwable, checked ones included, leaves invoke
 * unchanged through the rethrow helper.
 */
package unnamed;

import com.zenvovel.ads.appopen.AppOpenActivity;
import com.zenvovel.ads.appopen.AppOpenManager;
import com.zenvovel.ads.mediation.MediationAdapter;
import com.zenvovel.ads.mediation.bases.BaseAdapter;
import com.zenvovel.ads.rewarded.RewardedActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okio.BufferedSource;
import okio.FileHandle;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class SwitchCallable implements Producer {
    /**
     * Returns the chosen case's result. Several cases run only for side effects and return Unit,
     * and the screen case returns null.
     */
    @Override
    public final Object invoke() {
        try {
            int caseIndex = this.caseIndex;
            final Unit unit = Unit.INSTANCE;
            final Object value = this.field;

            // Indices 0 to 28 have their own cases; any other index falls through to the default
            // case.
            switch (caseIndex) {
                case 0:
                    final AppOpenActivity activity = (AppOpenActivity) value;
                    return AppOpenActivity.m(activity);

                case 1:
                    final AppOpenManager manager = (AppOpenManager) value;
                    return AppOpenManager.a(manager);

                case 2:
                    final Object[] array = (Object[]) value;
                    return ArraysKt.asSequence(array);

                case 3:
                    final BaseAdapter adapter = (BaseAdapter) value;
                    return BaseAdapter.a(adapter);

                case 4:
                    final ResponseHolder holder = ((ResponseSource) value).holder;
                    final ResponseState getter = new ResponseState(holder);
                    return getter;

                case 5:
                    final HttpResponse response = (HttpResponse) value;
                    // The response is only passed to the parameter check; the result is a new
                    // completion object that does not refer to it.
                    AbstractLock.requireParameter(response, "response");
                    final ResponseComplete complete = new ResponseComplete();
                    return complete;

                case 6: {
                    final HeaderTable table = ((ResponseHolder) value).headerTable;

                    final int size = table.size;
                    // A LinkedHashSet sized to the table keeps names in index order and keeps only
                    // the first occurrence of a repeated name, so a table with names a, b, a
                    // yields [a, b].
                    final AbstractCollection names = new LinkedHashSet<>(size);

                    final IntRange indices = table.indices;
                    // Walks the table's index range; each index arrives boxed as a Number and is
                    // unboxed before the name lookup.
                    final IndexProducer producer = new IndexProducer(indices, null);
                    final Iterator iterator = SequencesKt.iterator(producer);

                    while (iterator.hasNext()) {
                        names.add(table.nameAt(((Number) iterator.next()).intValue()).toString());
                    }
                    return names;
                }

                case 7: {
                    final Iterable iterable = (Iterable) value;
                    // Each invoke returns a new iterator, so every call starts a new pass over the
                    // iterable.
                    final Iterator data = iterable.iterator();
                    return data;
                }

                case 8: {
                    // Only the cast is checked; the same object is returned.
                    final ProvidedValue logger = (ProvidedValue) value;
                    return logger;
                }

                case 9: {
                    final DocumentsFilter filter = (DocumentsFilter) value;
                    // The canonical strings of all documents go into a hash set, so paths with the
                    // same canonical string collapse to one element and the array order is lost.
                    final ResourcePath[] documents = filter.documents;

                    final int count = documents.length;
                    final ArrayList list = new ArrayList(count);

                    for (int i = 0; i < count; i++) {
                        ResourcePath doc = documents[i];
                        list.add(doc.canonicalString());
                    }

                    return CollectionsKt.toHashSet(list);
                }

                case 10: {
                    final LoggerFactory factory = (LoggerFactory) value;
                    // Runs the factory's refresh for its side effect and returns Unit.
                    LoggerFactory.refresh(factory);
                    return unit;
                }

                case 11: {
                    final File file = (File) value;
                    // Opens the file read-only. A missing file raises FileNotFoundException, which
                    // leaves invoke unchanged through rethrow.
                    return new RandomAccessFile(file, "r");
                }

                case 12: {
                    final Producer producer = (Producer) value;
                    List data;
                    try {
                        // gives javac a throw site for the checked exception the Kotlin call may raise
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // The stored producer is expected to return a List. An unverified TLS peer
                        // counts as having no entries and gives the empty list instead of an
                        // error.
                        data = (List) producer.invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        data = EmptyList.INSTANCE;
                    }
                    return data;
                }

                case 13: {
                    final Http2Connection connection = (Http2Connection) value;
                    try {
                        // Sends a non-ack ping. If the write fails, the connection is closed with
                        // PROTOCOL_ERROR as both the connection and the stream error code, with
                        // the write exception attached, and the job still returns Unit.
                        connection.getWriter().ping(false, 2, 0);
                    } catch (IOException e) {
                        final ErrorCode code = ErrorCode.PROTOCOL_ERROR;

                        connection.close$okhttp(code, code, e);
                    }
                    return unit;
                }

                case 14: {
                    final ScopeProvider provider = (ScopeProvider) value;
                    final Map values = (Map) provider.values;
                    final String key = (String) provider.key;
                    final ValueKind kind;
                    // The checks run in a fixed order: an exact key is SINGLE, then a size entry
                    // for the key marks a LIST, then any nested key marks an OBJECT, and only when
                    // none match is the kind NULL. A map holding both the key and its size entry
                    // therefore reports SINGLE.
                    if (values.containsKey(key)) {
                        kind = ValueKind.SINGLE;
                    } else {
                        String sizeKey = CoroutineBuilders.join(key, "size");
                        if (values.containsKey(sizeKey)) {
                            kind = ValueKind.LIST;
                        } else if (Types.hasNestedKey(key, values)) {
                            kind = ValueKind.OBJECT;
                        } else {
                            kind = ValueKind.NULL;
                        }
                    }
                    return kind;
                }

                case 15: {
                    final ScreenFragment fragment = (ScreenFragment) value;
                    final ArrayList data = ScreenFragment.activeScreens;

                    // The refresh is posted to the UI thread only while the fragment has an
                    // activity. A detached fragment is skipped, and in both cases the job returns
                    // null.
                    if (fragment.getActivity() != null) {
                        fragment.requireActivity().runOnUiThread(new ScreenRefresh(fragment, 2));
                    }

                    return null;
                }

                case 16:
                    final MediationAdapter adapter1 = (MediationAdapter) value;
                    return MediationAdapter.a(adapter1);

                case 17:
                    final UnitSerializer serializer = (UnitSerializer) value;
                    // Builds a descriptor named kotlin.Unit of object kind with no type
                    // parameters; the builder action receives the serializer.
                    return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderAction(serializer, 19));

                case 18:
                    final kotlinx.serialization.PolymorphicSerializer holder1 = (kotlinx.serialization.PolymorphicSerializer) value;
                    // The descriptor's kind is OPEN, and it is bound to the holder's base class,
                    // which must be present.
                    final SerialDescriptor descriptor1 = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderAction(holder1, 21));
                    final KClass context = holder1.getBaseClass();
                    AbstractLock.requireParameter(context, "context");
                    return ContextAwareKt.withContext(descriptor1, context);

                case 19: {
                    final ResponseBodyHolder holder2 = (ResponseBodyHolder) value;
                    final ResponseBody body = holder2.body;
                    final HeaderDefaults defaults = HeaderFactory.DEFAULTS;

                    final HeadersBuilder builder = new HeadersBuilder(0);

                    // Every header from the body's source is copied into the builder before
                    // Content-Encoding is set, so the holder's encoding is applied after any
                    // copied value.
                    final StringValues source = body.headerSource();

                    final Mapper stats = new Mapper(11);

                    AbstractLock.requireParameter(source, "source");
                    source.forEach(new EntryForwarder(builder, stats));

                    final String encoding = holder2.encoding;
                    final String[] names = HeaderNames.RESERVED;
                    builder.set("Content-Encoding", encoding);

                    final Map linkedHashMap = (Map) builder.values;
                    AbstractLock.requireParameter(linkedHashMap, "values");

                    final Headers data = new Headers(linkedHashMap, true);
                    return data;
                }
                case 20: {

                    final ParsedQuery parsed = (ParsedQuery) value;

                    // Rewrites the clause list so that an ordering is present. An OrderBy without
                    // a __name__ field ordering gets the key-path ascending ordering appended. A
                    // FindNearest with no OrderBy before it gets the default OrderBy inserted
                    // ahead of it. A list with no OrderBy at all gets the default appended at the
                    // end.
                    final List results = CollectionsKt.createListBuilder();

                    boolean hasTransform = false;

                    // For example, [F, FindNearest] becomes [F, default OrderBy, FindNearest], [F]
                    // becomes [F, default OrderBy], and [OrderBy(a)] becomes [OrderBy(a, key
                    // ascending)], where F is any other clause.
                    for (Clause clause : parsed.clauses) {

                        // не FindNearest: OrderBy дополняется сортировкой по __name__, остальное добавляется как есть
                        if (!(clause instanceof FindNearest)) {

                            if (clause instanceof OrderBy) {

                                OrderBy orderBy = (OrderBy) clause;

                                Ordering[] existing = orderBy.orderings;
                                boolean found = false;

                                // Only field-path expressions named __name__ count. The first
                                // match ends the search and leaves the OrderBy unchanged.
                                for (Ordering o : existing) {
                                    OrderExpression expr = o.expression;

                                    if (expr instanceof FieldPath) {
                                        FieldPath path = (FieldPath) expr;
                                        if (AbstractLock.isEqual(path.name, "__name__")) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }

                                if (!found) {

                                    Collection source = (Collection) ArraysKt.asList(existing);

                                    Ordering[] merged =
                                            (Ordering[]) CollectionsKt.plus(source,
                                                    new Ordering(
                                                            FieldPath.KEY_PATH,
                                                            Direction.ASCENDING
                                                    )
                                            ).toArray(new Ordering[0]);

                                    // A new OrderBy is built from the extended orderings and the
                                    // original source; the existing clause is not modified.
                                    orderBy = new OrderBy(merged, orderBy.source);
                                }

                                results.add(orderBy);
                                // Any OrderBy, changed or not, marks the list as ordered, so a
                                // later FindNearest gets no extra default.
                                hasTransform = true;

                            } else {
                                results.add(clause);
                            }

                            continue;
                        }

                        // FindNearest
                        if (!hasTransform) {
                            // Inserted at most once, ahead of the first FindNearest that has no
                            // earlier OrderBy.
                            results.add(OrderBy.DEFAULT);
                            hasTransform = true;
                        }

                        results.add(clause);
                    }

                    if (!hasTransform) {
                        // Reached only when no OrderBy was seen and no default was inserted. An
                        // empty clause list therefore yields [default OrderBy].
                        results.add(OrderBy.DEFAULT);
                    }

                    return CollectionsKt.build(results);
                }
                case 21: {
                    final Request request = (Request) value;
                    Object cookies;
                    List list;
                    // With no Cookie header the result is an empty map. Otherwise the names from
                    // each header are merged with putAll, so when two Cookie headers carry the
                    // same name, the later header's value wins.
                    if ((list = request.call.headers().getAll("Cookie")) == null) {
                        cookies = MapsKt.emptyMap();
                    } else {
                        int size1 = list.size();
                        HashMap result = new HashMap(size1);

                        for (String cookiesHeader : (List<String>) list) {
                            final Regex pattern = CookieParser.PATTERN;
                            AbstractLock.requireParameter(cookiesHeader, "cookiesHeader");
                            if (cookiesHeader.length() < 0) {
                                String message = "Start index out of bounds: 0, input length: " + cookiesHeader.length();
                                throw new IndexOutOfBoundsException(message);
                            }
                            // Each header is scanned with the shared pattern, one match after
                            // another, and the matches pass through a map, a filter and a map
                            // before becoming entries.
                            result.putAll(MapsKt.toMap(SequencesKt.map(SequencesKt.filter(SequencesKt.map(new ValueSequence(
                                    new CookieReader(7, pattern, cookiesHeader), NextMatch.INSTANCE),
                                            new Mapper(16)
                                    ),
                                    new Mapper(17)
                            ),
                                    new Mapper(18)
                            )));
                        }

                        cookies = result;
                    }

                    return cookies;
                }

                case 22: {
                    final ClasspathHolder holder3 = (ClasspathHolder) value;
                    final ClassLoader loader = holder3.classLoader;
                    final FileSystem factory = holder3.factory;

                    // Resources named by the empty path are the class loader's directory roots.
                    // Only file: URLs become entries; other protocols are dropped.
                    final Enumeration<URL> dirs = loader.getResources("");
                    AbstractLock.requireValue(dirs, "getResources(...)");

                    final Iterable folders = Collections.list(dirs);
                    AbstractLock.requireValue(folders, "list(...)");

                    final ArrayList dirEntries = new ArrayList();

                    for (URL url : (Iterable<URL>) folders) {
                        AbstractLock.requireNotNull(url);

                        final ClasspathEntry entry2;
                        if (!AbstractLock.isEqual(url.getProtocol(), "file")) {
                            entry2 = null;
                        } else {
                            final String separator = Path.DIRECTORY_SEPARATOR;

                            final java.net.URI path2 = url.toURI();
                            // The URL is converted through a URI, so a URL that a URI rejects
                            // fails here with URISyntaxException, which is rethrown unchanged.
                            final File folder = new File(path2);
                            final Path nioPath = Path.get(folder);
                            entry2 = new ClasspathEntry(factory, nioPath);
                        }

                        if (entry2 != null) {
                            dirEntries.add(entry2);
                        }
                    }

                    // Jars are found through their manifests. Only jar:file: URLs that contain !
                    // are opened; other URLs give no entry.
                    final Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
                    AbstractLock.requireValue(manifests, "getResources(...)");

                    final Iterable manifestUrls = Collections.list(manifests);
                    AbstractLock.requireValue(manifestUrls, "list(...)");

                    final ArrayList manifestEntries = new ArrayList();

                    for (URL url : (Iterable<URL>) manifestUrls) {
                        AbstractLock.requireNotNull(url);

                        String uri = url.toString();
                        AbstractLock.requireValue(uri, "toString(...)");

                        ClasspathEntry entry2 = null;
                        if (StringsKt.startsWith(uri, "jar:file:", false)) {
                            final int separatorIndex = StringsKt.indexOf(uri, "!", 0, false);
                            if (separatorIndex != -1) {
                                final String separator = Path.DIRECTORY_SEPARATOR;

                                // Drops the jar: prefix and everything from the !, so
                                // jar:file:/lib/x.jar!/META-INF/MANIFEST.MF gives file:/lib/x.jar.
                                final String jarUriText = uri.substring(4, separatorIndex);
                                AbstractLock.requireValue(jarUriText, "substring(...)");

                                final URI jarUri = URI.create(jarUriText);

                                final File jarFile = new File(jarUri);

                                final Path jarPath = Path.get(jarFile);

                                // The handle stays open only while the directory is read. On
                                // failure it is closed with any close error suppressed onto the
                                // original; on success it is closed with close errors ignored.
                                final FileHandle handle = factory.openReadOnly(jarPath);
                                final ZipFileSystem jdkZip;

                                try {
                                    // The end record takes at least 22 bytes, so the latest place
                                    // it can start is size - 22; a smaller file is rejected.
                                    long loop = handle.size() - 22L;

                                    if (loop < 0L) {
                                        String message = "not a zip: size=" + handle.size();
                                        throw new IOException(message);
                                    }

                                    // The backward scan stops 65536 bytes before that start or at
                                    // offset 0, whichever is later. For a 100-byte file the scan
                                    // tries offsets 78 down to 0.
                                    final long searchLimit = Math.max(loop - 65536L, 0L);

                                    // scan backwards for the end of central directory record
                                    BufferedSource eof;
                                    while (true) {
                                        // A new buffered source is opened at each candidate offset
                                        // and closed before the next one. On a signature match it
                                        // stays open to read the rest of the record.
                                        eof = Okio.buffer(handle.source(loop));
                                        try {
                                            if (eof.readIntLe() == 101010256) {
                                                break;
                                            }
                                        } catch (Throwable inner) {
                                            eof.close();
                                            throw inner;
                                        }

                                        eof.close();

                                        --loop;
                                        if (loop < searchLimit) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }

                                    ZipEnd eocd;
                                    final int eocdCommentLen;
                                    try {
                                        // Each 16-bit field is masked with 65535 so it reads
                                        // unsigned: all bits set counts as 65535, not -1.
                                        final int startDisk = eof.readShortLe() & 65535;
                                        final int cdDisk = eof.readShortLe() & 65535;
                                        final long cdCount = eof.readShortLe() & 65535;
                                        final long cdCount2 = eof.readShortLe() & 65535;

                                        // A record with non-zero disk numbers, or with per-disk
                                        // and total entry counts that differ, describes a split
                                        // archive and is rejected.
                                        if (cdCount != cdCount2 || startDisk != 0 || cdDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the central directory size; the offset that
                                        // follows is read as an unsigned 32-bit value.
                                        eof.skip(4L);
                                        final long cdOffset = eof.readIntLe() & 4294967295L;

                                        eocdCommentLen = eof.readShortLe() & 65535;
                                        eocd = new ZipEnd(cdCount, cdOffset, eocdCommentLen);
                                        // The comment is read only to consume it; just its length
                                        // is kept in the record.
                                        eof.readUtf8(eocdCommentLen);
                                    } catch (Throwable inner) {
                                        eof.close();
                                        throw inner;
                                    }

                                    eof.close();

                                    // a zip64 locator right before the record overrides count and offset
                                    final long zip64LocatorOffset = loop - 20L;
                                    // The locator sits 20 bytes before the end record and is
                                    // checked only when that offset is above 0.
                                    if (zip64LocatorOffset > 0L) {
                                        final BufferedSource locator = Okio.buffer(handle.source(zip64LocatorOffset));
                                        try {
                                            if (locator.readIntLe() == 117853008) {
                                                final int zip64StartDisk = locator.readIntLe();
                                                final long zip64EocdOffset = locator.readLongLe();

                                                // The locator's total disk count must be 1 and its
                                                // disk number 0.
                                                if (locator.readIntLe() != 1 || zip64StartDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }

                                                final BufferedSource zip64In = Okio.buffer(handle.source(zip64EocdOffset));
                                                final ZipEnd zip64eocd;
                                                try {
                                                    final int sig = zip64In.readIntLe();

                                                    if (sig != 101075792) {
                                                        String message1 = "bad zip: expected " + ZipFiles.hex(101075792) + " but was " + ZipFiles.hex(sig);
                                                        throw new IOException(message1);
                                                    }

                                                    // Skips the record size and the two version fields
                                                    // that come before the disk numbers.
                                                    zip64In.skip(12L);

                                                    final int startDisk2 = zip64In.readIntLe();
                                                    final int startDisk3 = zip64In.readIntLe();
                                                    final long diskCdCount = zip64In.readLongLe();

                                                    if (diskCdCount != zip64In.readLongLe() || startDisk2 != 0 || startDisk3 != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }

                                                    // Skips the central directory size. The 64-bit
                                                    // offset that follows, with the per-disk count,
                                                    // replaces the 32-bit values, while the comment
                                                    // length is kept.
                                                    zip64In.skip(8L);
                                                    final long cdOffset2 = zip64In.readLongLe();

                                                    zip64eocd = new ZipEnd(diskCdCount, cdOffset2, eocdCommentLen);
                                                } catch (Throwable inner) {
                                                    try {
                                                        zip64In.close();
                                                    } catch (Throwable closeError) {
                                                        ExceptionsKt.addSuppressed(inner, closeError);
                                                    }
                                                    throw inner;
                                                }

                                                zip64In.close();
                                                eocd = zip64eocd;
                                            }
                                        } catch (Throwable inner) {
                                            try {
                                                locator.close();
                                            } catch (Throwable closeError) {
                                                ExceptionsKt.addSuppressed(inner, closeError);
                                            }
                                            throw inner;
                                        }

                                        locator.close();
                                    }

                                    final ArrayList entriesList = new ArrayList();
                                    // The central directory is read from the offset chosen above,
                                    // which is the zip64 one when a locator was found.
                                    final BufferedSource centralDir = Okio.buffer(handle.source(eocd.centralDirectoryOffset));

                                    try {
                                        final long count = eocd.entryCount;
                                        for (long i = 0L; i < count; i += 1L) {
                                            final ZipEntryInfo fileHeader = ZipFiles.readEntry(centralDir);
                                            // Entries are read in order. An entry whose local
                                            // header would lie at or past the directory start is
                                            // rejected, and only entries that pass the filter are
                                            // kept.
                                            if (fileHeader.offset >= eocd.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            final Path root = ClasspathHolder.ROOT;
                                            if (ClasspathEntryFilter.keepEntry(fileHeader.canonicalPath)) {
                                                entriesList.add(fileHeader);
                                            }
                                        }
                                    } catch (Throwable inner) {
                                        try {
                                            centralDir.close();
                                        } catch (Throwable closeError) {
                                            ExceptionsKt.addSuppressed(inner, closeError);
                                        }
                                        throw inner;
                                    }

                                    centralDir.close();

                                    // The kept entries are indexed by path and wrapped with the
                                    // jar path and the file system used to open it.
                                    final LinkedHashMap entriesByPath = ZipFiles.buildIndex(entriesList);
                                    jdkZip = new ZipFileSystem(jarPath, factory, entriesByPath);
                                } catch (Throwable inner0) {
                                    try {
                                        handle.close();
                                    } catch (Throwable closeError) {
                                        ExceptionsKt.addSuppressed(inner0, closeError);
                                    }
                                    throw inner0;
                                }

                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                }
                                final Path f = ClasspathHolder.ROOT;
                                entry2 = new ClasspathEntry(jdkZip, f);
                            }
                        }

                        if (entry2 != null) {
                            manifestEntries.add(entry2);
                        }
                    }

                    // Jar entries come first in the result, followed by directory entries.
                    return CollectionsKt.plus((Collection) manifestEntries, (Iterable) dirEntries);
                }
                case 23:
                    final RewardedActivity activity1 = (RewardedActivity) value;
                    return RewardedActivity.o(activity1);

                case 24:
                    final ParamsHolder holder4 = (ParamsHolder) value;
                    final KeyKind key2 = StringKeys.DEFAULT;
                    final HeadersBuilder builder1 = new HeadersBuilder(1);
                    final StringValues left = holder4.request.getParameters();
                    AbstractLock.requireParameter(left, "stringValues");

                    // Request parameters are copied into the builder before the extra values, so
                    // both sets land in one result in that order.
                    left.forEach(new Consumer(builder1, 1));

                    final StringValues right = holder4.extraValues;
                    AbstractLock.requireParameter(right, "stringValues");

                    right.forEach(new Consumer(builder1, 2));
                    return builder1.build();

                case 25:
                    // Returns the stored value unchanged.
                    return value;

                case 26:
                    final SerialDescriptor descriptor2 = (SerialDescriptor) value;
                    return Sequences.render(descriptor2, SerialDescriptorKt.getElementNames(descriptor2));

                case 27:
                    final ArrayList arrayList = (ArrayList) value;
                    // Only the first document is read; an empty list throws
                    // IndexOutOfBoundsException.
                    final Document doc2 = (Document) arrayList.get(0);
                    return doc2.name();

                case 28:
                    final com.zenvovel.ads.config.a adapter2 = (com.zenvovel.ads.config.a) value;
                    return com.zenvovel.ads.config.a.b(adapter2);

                default:
                    final com.zenvovel.ads.fullscreen.activity.a activity2 = (com.zenvovel.ads.fullscreen.activity.a) value;
                    return com.zenvovel.ads.fullscreen.activity.a.m(activity2);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions of the Kotlin-compiled calls unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates without wrapping. The RuntimeException return type only lets the caller write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Picks the case invoke runs; it is fixed for the object's life.
     */
    public final int caseIndex;
    /**
     * The single input that every case casts to its own expected type.
     */
    public final Object field;

    public SwitchCallable(Object field, int caseIndex) {
        // The constructor takes the value first and the case index second.
        this.caseIndex = caseIndex;
        this.field = field;
    }

}
