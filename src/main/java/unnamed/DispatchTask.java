/*
 * Packs many unrelated callbacks into one small object that holds an integer kind plus two
 * captured objects, primary and secondary. Each interface method casts those two objects to the
 * types it expects. Methods shared by several uses switch on kind to pick a branch. The branches
 * cover dialog confirmations, decoding a channel configuration, deleting and counting stored
 * events, acknowledging a local document write batch, size-gated LRU garbage collection of a
 * SQLite cache, forwarding ad revenue events, building search results, and scoring media codecs.
 * Nothing checks that kind and the two objects match the method being called, so whoever creates
 * an instance must pair them correctly.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.protobuf.ByteString;
import com.ixviren.tv.app.Ui.Activities.Main;
import com.ixviren.tv.app.Ui.Activities.Splash;
import com.zenvovel.ads.AdResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.lang3.function.TriConsumer;
import org.apache.commons.lang3.function.TriFunction;

/**
 * Each interface method treats primary and secondary as the types for its own use and reads kind
 * only where several uses share one method name. An instance built for one callback but invoked
 * through another fails with ClassCastException at the first cast.
 */
public final class DispatchTask implements Continuation,
        DialogResultCallback,
        GuardedWork,
        ValueSupplier,
        CodecScorer,
        ItemConsumer,
        PolicyListener,
        DatabaseFunction,
        InstanceFactory,
        ListTask,
        TriConsumer,
        TriFunction,
        ConfigDecoder,
        OnPaidEventListener,
        yads.u31,
        yads.up2,
        DocumentFilter {
    /**
     * Selects the branch in the switch-based methods. Any value not listed in a switch falls into
     * that switch's default branch, so default must be the right behaviour for every unlisted
     * kind.
     */
    public final int kind;
    /**
     * First captured argument; its runtime type depends on kind and on which interface method is
     * invoked.
     */
    public final Object primary;
    /**
     * Second captured argument; some branches, such as kind 14 of showDialog, never read it.
     */
    public final Object secondary;

    /**
     * Stores the three values as given, with no validation; mistakes surface only when a callback
     * runs.
     */
    public DispatchTask(int taskKind, Object first, Object second) {
        this.kind = taskKind;
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public void a(Drawable drawable) {
        // Forwards the loaded drawable to a static helper together with both captured objects.
        yads.d51.a((yads.d51) primary, (yads.v41) secondary, drawable);
    }

    /**
     * Fans one three-argument call out to two consumers, primary first; if primary throws,
     * secondary is not called.
     */
    @Override
    public void accept(Object first, Object second, Object third) {
        ((TriConsumer) primary).accept(first, second, third);
        ((TriConsumer) secondary).accept(first, second, third);
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        // Composes two functions: the three arguments go to primary, and its single result is
        // passed to secondary. For example, if primary returns 5 and secondary doubles its input,
        // the call returns 10.
        return ((Function) secondary).apply(((TriFunction) primary).apply(first, second, third));
    }

    /**
     * Handles a yes or no dialog result. Every branch does nothing when confirmed is false; kinds
     * other than 4, 5, 8, 13, 14, 15 and 16 are handled as the player case.
     */
    @Override
    public void showDialog(boolean confirmed) {
        switch (kind) {
            case 4:
                {
                    // Kind 4 shows the captured dialog through Strings.showDialog, using the main
                    // activity as the host.
                    Main dialog = (Main) primary;
                    AlertDialog alert = (AlertDialog) secondary;
                    if (confirmed) {
                        Strings.showDialog(dialog, alert);
                    }
                    return;
                }
            case 5:
                {
                    Fragment fragment = (CategoryFragment) primary;
                    AlertDialog categoryAlert = (AlertDialog) secondary;
                    if (confirmed) {
                        // The getActivity check guards requireActivity, which throws
                        // IllegalStateException when the fragment is not attached; a detached
                        // fragment just skips showing the dialog.
                        if (fragment.getActivity() != null) {
                            Strings.showDialog(fragment.requireActivity(), categoryAlert);
                        }
                    }
                    return;
                }
            case 8:
                {
                    ChannelsFragment handled = (ChannelsFragment) primary;
                    AlertDialog alert2 = (AlertDialog) secondary;
                    if (confirmed) {
                        if (handled.getActivity() != null) {
                            Strings.showDialog(handled.requireActivity(), alert2);
                        }
                        // The reload runs whenever the user confirmed, even if the fragment was
                        // detached and no dialog was shown.
                        handled.reload();
                    }
                    return;
                }
            case 13:
                {
                    SettingsFragment host = (SettingsFragment) primary;
                    AlertDialog alertDialog = (AlertDialog) secondary;
                    if (confirmed) {
                        if (host.getActivity() != null) {
                            Strings.showDialog(host.requireActivity(), alertDialog);
                        }
                    }
                    return;
                }
            case 14:
                {
                    // Kind 14 reads only primary. On confirm it opens Main and finishes the splash
                    // activity, so Back does not return to it.
                    Splash starting = (Splash) primary;
                    if (confirmed) {
                        starting.startActivity(new Intent(starting, Main.class));
                        starting.finish();
                    }
                    return;
                }
            case 15:
                {
                    Splash splash = (Splash) primary;
                    AlertDialog exitDialog = (AlertDialog) secondary;
                    if (confirmed) {
                        Strings.showDialog(splash, exitDialog);
                    }
                    return;
                }
            case 16:
                {
                    ChannelsFragment2 channels2 = (ChannelsFragment2) primary;
                    AlertDialog a2 = (AlertDialog) secondary;
                    if (confirmed) {
                        if (channels2.getActivity() != null) {
                            Strings.showDialog(channels2.requireActivity(), a2);
                        }
                        channels2.reload();
                    }
                    return;
                }
            // The default branch also releases the player after showing the dialog, but only on
            // confirm.
            default:
                {
                    PlayerFragment player = (PlayerFragment) primary;
                    AlertDialog alertDialog2 = (AlertDialog) secondary;
                    if (confirmed) {
                        if (player.getActivity() != null) {
                            Strings.showDialog(player.requireActivity(), alertDialog2);
                        }
                        player.releasePlayer();
                    }
                    return;
                }
        }
    }

    /**
     * Decodes the Base64 string str and XORs it character by character with a key: the decoded
     * prefix followed by the JSON form of obj. The result is parsed as a map, and the first entry
     * of one list in it fills the request's url and headers. The callback is posted to the main
     * thread afterwards.
     */
    public void decodeAndApplyConfig(Object obj, String str) {
        ChannelRequest channelRequest = (ChannelRequest) this.primary;
        RequestCallback callback = (RequestCallback) this.secondary;
        String json = AppUtils.toJsonString(obj);
        String key = Strings.decode("") + json;
        // Flag 0 is Base64.DEFAULT. US_ASCII decoding maps each byte to one char and turns any
        // byte above 127 into the replacement character.
        String str2 = new String(Base64.decode(str, 0), StandardCharsets.US_ASCII);
        // XOR the decoded payload with the repeating key
        StringBuilder decoded = new StringBuilder();
        for (int i = 0; i < str2.length(); i++) {
            // The key repeats cyclically: payload character 5 with a key of length 3 is XORed with
            // key character 5 % 3 = 2.
            decoded.append((char) (str2.charAt(i) ^ key.charAt(i % key.length())));
        }
        Map root = AppUtils.toMap(decoded.toString());
        if (root.containsKey(Strings.decode(""))) {
            List list = AppUtils.toList(root.get(Strings.decode("")));
            if (!list.isEmpty()) {
                // Only the first list element is used; any further entries are ignored.
                Map item = (Map) list.get(0);
                // Headers are replaced with a fresh map before any entry is checked, so earlier
                // headers are dropped even when no new header qualifies.
                channelRequest.headers = new HashMap<>();
                channelRequest.url = AppUtils.getStringOr(item, Strings.decode(""), "");
                // A header is added only when its value in the item is non-empty; a missing key
                // yields the "" default and is skipped.
                if (!AppUtils.getStringOr(item, Strings.decode(""), "").isEmpty()) {
                    ((Map) channelRequest.headers).put(Strings.decode(""), AppUtils.getStringOr(item, Strings.decode(""), ""));
                }
                if (!AppUtils.getStringOr(item, Strings.decode(""), "").isEmpty()) {
                    ((Map) channelRequest.headers).put(Strings.decode(""), AppUtils.getStringOr(item, Strings.decode(""), ""));
                }
            }
        }
        // Posted whether or not the expected key or list was found, so the callback always runs;
        // on a miss the request's url and headers are left as they were.
        AppUtils.mainHandler.post(new PostedTask(14, channelRequest, callback));
    }

    /**
     * Kind 20 deletes stored events by id. Every other kind records dropped-event counts from a
     * map of keys to counts.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 20:
                {
                    UploadWorker deleteTask = (UploadWorker) this.primary;
                    Iterable keys = (Iterable) this.secondary;
                    QueryPipeline metadataDao = (QueryPipeline) (EventStore) deleteTask.eventStore;
                    // The delete statement is only built and run when at least one id is given; an
                    // empty iterable does nothing.
                    if (keys.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in " + QueryPipeline.toInClause(keys);
                        // Compiles and executes the statement directly on the store's database,
                        // with the ids embedded in the SQL text.
                        metadataDao.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    UploadWorker metricWorker = (UploadWorker) this.primary;
                    // Each entry of secondary maps a string key to an Integer count, which is
                    // recorded as a dropped event with the invalid-payload reason.
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.secondary).entrySet()) {
                        MetricsStore metricsStore = (MetricsStore) metricWorker.metricsStore;
                        // The cast needs Integer values; any other boxed type fails with
                        // ClassCastException.
                        long count = ((Integer) entry.getValue()).intValue();
                        String key = (String) entry.getKey();
                        ((QueryPipeline) metricsStore).recordDroppedEvent(count, EventDropReason.INVALID_PAYLOD, key);
                    }
                    return null;
                }
        }
    }

    /**
     * Passes one policy update to two listeners, primary first, so a throwing first listener stops
     * the second.
     */
    @Override
    public void onPolicy(PolicyUpdate memoryPolicy) {
        PolicyListener request = (PolicyListener) this.primary;
        PolicyListener listener = (PolicyListener) this.secondary;
        request.onPolicy(memoryPolicy);
        listener.onPolicy(memoryPolicy);
    }

    @Override
    public Object create(MetadataCodec itemMap) {
        String value = (String) this.primary;
        PlatformAttribute info = (PlatformAttribute) this.secondary;
        Context context = (Context) itemMap.get(Context.class);
        String resolved;
        switch (info.kind) {
            case 2:
                ApplicationInfo appInfo = context.getApplicationInfo();
                resolved = "";
                // getApplicationInfo can return null here only as far as the check allows; the
                // value then stays "".
                if (appInfo != null) {
                    resolved = String.valueOf(appInfo.targetSdkVersion);
                }
                break;
            case 3:
                ApplicationInfo info2 = context.getApplicationInfo();
                resolved = "";
                if (info2 != null) {
                    resolved = String.valueOf(info2.minSdkVersion);
                }
                break;
            case 4:
                int sdk = Build.VERSION.SDK_INT;
                resolved = "";
                // The first matching feature wins, tested in this order: television, watch,
                // automotive, then embedded. A device with none of them gets "".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    resolved = "";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    resolved = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    resolved = "auto";
                } else if (sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    resolved = "embedded";
                }
                break;
            default:
                // getInstallerPackageName returns null when no installer is recorded, which leaves
                // the value "".
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                resolved = "";
                if (installerPackageName != null) {
                    // Spaces and slashes become underscores, so an installer name "a b/c" is
                    // reported as "a_b_c".
                    resolved = installerPackageName.replace(' ', '_').replace('/', '_');
                }
                break;
        }
        return new NamedValue(value, resolved);
    }

    /**
     * Kind 2 applies an acknowledged write batch to the local document cache. Every other kind
     * runs LRU garbage collection over the SQLite cache. Both return what they compute for the
     * caller's transaction.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                {
                    LocalDocumentStore batchResponse = (LocalDocumentStore) this.primary;
                    TaggedHolder pair = (TaggedHolder) this.secondary;
                    // The TaggedHolder carries the pieces of the acknowledgement: owner is the
                    // batch, extraTwo the per-mutation results, extra the stream token, store the
                    // acknowledged version of each document, and path the commit version.
                    MutationBatch batch = (MutationBatch) pair.owner;
                    ArrayList results = (ArrayList) pair.extraTwo;
                    MutationQueue iter = batchResponse.mutationQueue;
                    ByteString streamToken = (ByteString) pair.extra;
                    // The new stream token is set and persisted before any document is touched.
                    iter.streamToken = streamToken;
                    iter.persist();
                    SqliteCacheStore cacheMaps = batchResponse.remoteDocuments;
                    HashSet updatedKeys = batch.getKeys();
                    List updatedMutations = batch.mutations;
                    Iterator iterator = updatedKeys.iterator();
                    while (iterator.hasNext()) {
                        DocumentKey keyRef = (DocumentKey) iterator.next();
                        MutableDocument doc = cacheMaps.getDocument(keyRef);
                        SnapshotVersion lookupResult = (SnapshotVersion) ((ImmutableSortedMap) pair.store).get(keyRef);
                        boolean ready = true;
                        // The versions map must hold every key in the batch; a missing key fails
                        // the precondition.
                        Preconditions.check(lookupResult != null, "docVersions should contain every doc in the write.");
                        // Results are applied only when the cached document is older than the
                        // acknowledged version. An equal or newer cached version is left alone, so
                        // a later remote update is not overwritten.
                        if (doc.version.compareTo(lookupResult) < 0) {
                            int pos = updatedMutations.size();
                            if (results.size() != pos) {
                                ready = false;
                            }
                            // Mutations and results pair by index, so their counts must match; for
                            // example, 3 mutations with 2 results fail this check.
                            Preconditions.check(ready, "Mismatch between mutations length (%d) and results length (%d)", pos, results.size());
                            // Every mutation in the batch for this key gets its result, in batch
                            // order, so several writes to one document compound.
                            for (int idx = 0; idx < pos; idx++) {
                                Mutation mutationEntry = (Mutation) updatedMutations.get(idx);
                                if (mutationEntry.key.equals(doc.key)) {
                                    mutationEntry.applyResult(doc, (MutationResult) results.get(idx));
                                }
                            }
                            if (doc.isValidDocument()) {
                                // Only documents that end up valid are written back, stamped with
                                // the commit version.
                                cacheMaps.addDocument(doc, (SnapshotVersion) pair.path);
                            }
                        }
                    }
                    // The batch leaves the mutation queue and the queue is verified before its
                    // overlays are marked acknowledged.
                    batchResponse.mutationQueue.remove(batch);
                    batchResponse.mutationQueue.verify();
                    batchResponse.overlayCache.markAcknowledged(batch.batchId);
                    Registry registry = batchResponse.documentsView;
                    HashSet changedKeys = new HashSet<>();
                    // Keys whose mutations produced transform results are re-read from the cache
                    // and re-applied, so server-computed values reach the document view. Result i
                    // belongs to mutation i.
                    for (int i = 0; i < results.size(); i++) {
                        if (!((MutationResult) results.get(i)).transformResults.isEmpty()) {
                            changedKeys.add(((Mutation) updatedMutations.get(i)).key);
                        }
                    }
                    registry.applyDocuments(((SqliteCacheStore) registry.remoteDocuments).getDocuments(changedKeys));
                    // Reports changes for every key in the batch, not only for the transformed
                    // ones.
                    return batchResponse.documentsView.collectChanges(batch.getKeys());
                }
            default:
                {
                    // Garbage collection first estimates the database size from page_size times
                    // page_count. For example, 4096-byte pages times 20000 pages gives 81920000
                    // bytes, below the 104857600 threshold, so collection is skipped.
                    LocalDocumentStore queryClient = (LocalDocumentStore) this.primary;
                    GcRequest reference = (GcRequest) this.secondary;
                    SparseArray instanceRefs = queryClient.targetsById;
                    Object collector = reference.collector;
                    SqlDatabase dbRef = (SqlDatabase) ((GcDelegate) collector).persistence;
                    Cursor pageCountCursor = dbRef.query("PRAGMA page_count").open();
                    Long pageCount;
                    try {
                        pageCount = pageCountCursor.moveToFirst() ? Long.valueOf(pageCountCursor.getLong(0)) : null;
                    } catch (Throwable pageCountError) {
                        // Closes the cursor on failure and attaches any close error as suppressed
                        // before rethrowing, the same as try-with-resources. The success path
                        // closes it just after. The other cursor reads here follow the same
                        // pattern.
                        if (pageCountCursor != null) {
                            try {
                                pageCountCursor.close();
                            } catch (Throwable ignored) {
                                pageCountError.addSuppressed(ignored);
                            }
                        }
                        throw pageCountError;
                    }
                    pageCountCursor.close();
                    long totalPages = pageCount;
                    Cursor pageSizeCursor = dbRef.query("PRAGMA page_size").open();
                    Long pageSize;
                    try {
                        pageSize = pageSizeCursor.moveToFirst() ? Long.valueOf(pageSizeCursor.getLong(0)) : null;
                    } catch (Throwable pageSizeError) {
                        if (pageSizeCursor != null) {
                            try {
                                pageSizeCursor.close();
                            } catch (Throwable ignored) {
                                pageSizeError.addSuppressed(ignored);
                            }
                        }
                        throw pageSizeError;
                    }
                    pageSizeCursor.close();
                    // Page count and page size multiply as longs.
                    long estimatedSize = pageSize * totalPages;
                    if (estimatedSize < 104857600L) {
                        Preconditions.log(1, "LruGarbageCollector",
                                ModularMath.join("Garbage collection skipped; Cache size ", estimatedSize, " is lower than threshold 104857600"));
                        return new GcResult();
                    }
                    long start = System.currentTimeMillis();
                    SqlDatabase dbRef2 = (SqlDatabase) ((GcDelegate) collector).persistence;
                    // The target count comes from stored target metadata. The orphan count is the
                    // number of paths that have exactly one target_documents row, and that row
                    // belongs to target 0.
                    long baselineCount = dbRef2.targetStore.targetCount;
                    Cursor orphanCursor = dbRef2.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").open();
                    Long orphanCount;
                    try {
                        orphanCount = orphanCursor.moveToFirst() ? Long.valueOf(orphanCursor.getLong(0)) : null;
                    } catch (Throwable colError) {
                        if (orphanCursor != null) {
                            try {
                                orphanCursor.close();
                            } catch (Throwable ignored) {
                                colError.addSuppressed(ignored);
                            }
                        }
                        throw colError;
                    }
                    orphanCursor.close();
                    // Ten percent of targets plus orphan documents, truncated toward zero: 3000
                    // orphans and 25 targets give 302.5, which becomes 302.
                    int quota = (int) (10 / 100.0F * (orphanCount + baselineCount));
                    // The quota is capped at 1000 sequence numbers per run.
                    if (quota > 1000) {
                        Preconditions.log(1, "LruGarbageCollector",
                                StringUtil.concat(quota, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                        quota = 1000;
                    }
                    long countFinished = System.currentTimeMillis();
                    long cutoff;
                    if (quota == 0) {
                        // A quota of zero sets the cutoff to -1, so the later "<= ?" queries match
                        // only sequence numbers at or below -1.
                        cutoff = -1L;
                    } else {
                        // One buffer of size quota receives the sequence numbers of every target
                        // and of every orphan document path, through two collectors. The head of
                        // its queue afterwards becomes the cutoff.
                        SequenceBuffer buffer = new SequenceBuffer(quota);
                        SequenceCollector targetCollector = new SequenceCollector(0, buffer);
                        TargetStore targetStore = ((SqlDatabase) ((GcDelegate) collector).persistence).targetStore;
                        Cursor targetCursor = targetStore.db.query("SELECT target_proto FROM targets").open();
                        try {
                            while (targetCursor.moveToNext()) {
                                targetCollector.accept(targetStore.decodeTarget(targetCursor.getBlob(0)));
                            }
                        } catch (Throwable targetError) {
                            if (targetCursor != null) {
                                try {
                                    targetCursor.close();
                                } catch (Throwable ignored) {
                                    targetError.addSuppressed(ignored);
                                }
                            }
                            throw targetError;
                        }
                        targetCursor.close();
                        SequenceCollector sequenceCollector = new SequenceCollector(1, buffer);
                        Cursor sequenceCursor = ((SqlDatabase) ((GcDelegate) collector).persistence)
                                .query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                                .open();
                        try {
                            while (sequenceCursor.moveToNext()) {
                                sequenceCollector.accept(sequenceCursor.getLong(0));
                            }
                        } catch (Throwable sequenceError) {
                            if (sequenceCursor != null) {
                                try {
                                    sequenceCursor.close();
                                } catch (Throwable ignored) {
                                    sequenceError.addSuppressed(ignored);
                                }
                            }
                            throw sequenceError;
                        }
                        sequenceCursor.close();
                        cutoff = (Long) ((PriorityQueue) buffer.queue).peek();
                    }
                    long cutoffFinished = System.currentTimeMillis();
                    TargetStore targetRefDao = ((SqlDatabase) ((GcDelegate) collector).persistence).targetStore;
                    int[] targetRemoved = new int[1];
                    SqlStatement targetQuery = targetRefDao.db.query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                    targetQuery.bind(cutoff);
                    // Removes each target whose last listen is at or before the cutoff. The
                    // one-element array lets the row callback increment the removal count, and
                    // targetsById is handed over with it.
                    targetQuery.forEach(new TargetRemover(targetRefDao, instanceRefs, targetRemoved, 1));
                    // Target metadata is saved once after all removals, so the stored count
                    // reflects them.
                    targetRefDao.saveMetadata();
                    int targetsRemoved = targetRemoved[0];
                    long targetFinished = System.currentTimeMillis();
                    GcDelegate gc = (GcDelegate) collector;
                    SqlDatabase dbRef3 = (SqlDatabase) gc.persistence;
                    int[] docsRemoved = new int[1];
                    ArrayList keysToRemove = new ArrayList<>();
                    // Removal pages by path: each query returns up to 100 orphan paths greater
                    // than the last path seen, which the remover advances through the one-element
                    // array. The loop repeats while forEach returns a full page of 100; for 250
                    // eligible paths the pages hold 100, 100 and 50 rows.
                    ResourcePath[] nextPath = {ResourcePath.EMPTY};
                    SqlStatement docQuery;
                    do {
                        docQuery = dbRef3.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                        docQuery.bind(cutoff, PathEncoder.encode(nextPath[0]), 100);
                    } while (docQuery.forEach(new DocumentRemover(gc, docsRemoved, keysToRemove, nextPath)) == 100);
                    ((SqliteCacheStore) dbRef3.remoteDocuments).removeDocuments(keysToRemove);
                    int removedDocs = docsRemoved[0];
                    long totalFinished = System.currentTimeMillis();
                    // The log gives the duration of each phase: counting, choosing the cutoff,
                    // removing targets, removing documents, and the total.
                    StringBuilder summary = FlagUtil.builderOf(Texts.appendLong(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "),
                            countFinished - start, ""));
                    Preconditions.log(1, "LruGarbageCollector",
                            FlagUtil.builderOf(FlagUtil.builderOf(FlagUtil.builderOf(summary.append("\tDetermined least recently used " + quota
                            + " sequence numbers in " + (cutoffFinished - countFinished) + "")
                            .toString())
                            .append("\tRemoved " + targetsRemoved + " targets in " + (targetFinished - cutoffFinished)
                            + "").toString())
                            .append("\tRemoved " + removedDocs + " documents in " + (totalFinished - targetFinished)
                            + "").toString())
                            .append("Total Duration: " + (totalFinished - start) + "").toString());
                    return new GcResult();
                }
        }
    }

    /**
     * Forwards an ad revenue event to the app-open, banner or interstitial handler for kinds 23,
     * 24 and 25; any other kind goes to the rewarded handler, whose helper is named b rather than
     * a.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 23:
                com.zenvovel.ads.appopen.modules.b.a((AdResponse) this.primary, (com.zenvovel.ads.appopen.modules.b) this.secondary, adValue);
                return;
            case 24:
                com.zenvovel.ads.banner.modules.b.a((AdResponse) this.primary, (com.zenvovel.ads.banner.modules.b) this.secondary, adValue);
                return;
            case 25:
                com.zenvovel.ads.interstitial.modules.b.a((AdResponse) this.primary, (com.zenvovel.ads.interstitial.modules.b) this.secondary,
                        adValue);
                return;
            default:
                com.zenvovel.ads.rewarded.modules.b.b((AdResponse) this.primary, (com.zenvovel.ads.rewarded.modules.b) this.secondary, adValue);
                return;
        }
    }

    /**
     * Fills and returns the builder's own items list from a URL. Key-value options are parsed from
     * the URL, the URL is cut at a marker, the page text is parsed as a document, and results are
     * then chosen from the options.
     */
    @Override
    public ArrayList run() {
        SearchResultBuilder resultBuilder = (SearchResultBuilder) this.primary;
        String restoredUrl = (String) this.secondary;
        ArrayList results = resultBuilder.items;
        try {
            resultBuilder.cache = SearchResultBuilder.parseKeyValues(restoredUrl);
            int idx = restoredUrl.indexOf(Strings.decode(""));
            if (idx != -1) {
                // Everything from the marker onward is dropped, and the shortened URL becomes the
                // source used for the origin.
                restoredUrl = restoredUrl.substring(0, idx);
            }
            resultBuilder.source = restoredUrl;
            resultBuilder.document = DocumentParser.parse(TaggedHolder.extractText(restoredUrl, AppUtils.parseQueryParams(restoredUrl)).trim(), AppUtils.getOrigin(resultBuilder.source));
            // The list and nextUrl are reset only after parsing succeeds; if parsing throws first,
            // the returned list still holds the previous results.
            results.clear();
            resultBuilder.nextUrl = "";
            // With no options, results come from the parsed page. With options but no mode key,
            // the list stays empty.
            if (resultBuilder.cache.isEmpty()) {
                results.addAll(resultBuilder.collectPage());
            } else if (resultBuilder.cache.containsKey(Strings.decode(""))) {
                // A missing mode value falls back to FALLBACK_MODE. Any mode other than the
                // default or collect mode goes to collectOrFallback.
                String mode = AppUtils.getStringOrDefault(resultBuilder.cache, Strings.decode(""), TemplateStrings.FALLBACK_MODE);
                if (mode.equals(TemplateStrings.DEFAULT_MODE)) {
                    results.addAll(resultBuilder.buildDefaultResults());
                } else if (mode.equals(TemplateStrings.COLLECT_MODE)) {
                    results.addAll(resultBuilder.collectResults(AppUtils.getStringOrDefault(resultBuilder.cache, Strings.decode(""), "")));
                } else {
                    results.addAll(resultBuilder.collectOrFallback(AppUtils.getStringOrDefault(resultBuilder.cache, Strings.decode(""), "")));
                }
            }
        } catch (Throwable swallowedError) {
        }
        return results;
    }

    /**
     * Kind 0 resolves the request with the resolver produced by the task and the codec's options,
     * wrapped in a completed task. Any other kind drops a pending entry and passes the task
     * through.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 0:
                {
                    MetadataCodec metadataCodec = (MetadataCodec) this.primary;
                    ResolveRequest request = (ResolveRequest) this.secondary;
                    return Tasks.forResult(((Resolver) task.getResult()).resolve(request, (ResolveOptions) metadataCodec.options));
                }
            default:
                {
                    SyncManager syncManager = (SyncManager) this.primary;
                    String tag = (String) this.secondary;
                    // The removal runs while holding syncManager's monitor, so it is serialized
                    // with other code that synchronizes on the same object.
                    synchronized (syncManager) {
                        ((TaskMap) syncManager.pending).remove(tag);
                        return task;
                    }
                }
        }
    }

    @Override
    public void a(yads.jm3 result) {
        // Forwards the result to a static helper with both captured objects.
        yads.ek0.a((yads.ek0) primary, (String) secondary, result);
    }

    /**
     * obj must be a MetricsSink; it receives the task's source and descriptor together with the
     * captured response.
     */
    @Override
    public void accept(Object obj) {
        MetricsTask storeMetricsTask = (MetricsTask) this.primary;
        AnalyticsResponse analyticsResponse = (AnalyticsResponse) this.secondary;
        ((MetricsSink) obj).store(storeMetricsTask.source, (MetricsKey) storeMetricsTask.descriptor, analyticsResponse);
    }

    /**
     * Kind 11 loads queued events and attaches their metadata; every other kind acts as a document
     * predicate.
     */
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 11:
                {
                    QueryPipeline pipeline = (QueryPipeline) this.primary;
                    EventContext q = (EventContext) this.secondary;
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    StoreConfig queryConfig = pipeline.config;
                    // Events of the requested priority are loaded first, up to batchLimit. The
                    // other priorities then fill what is left; with a limit of 10 and 7 first
                    // results, the next priority is asked for 3.
                    ArrayList queuedEvents = pipeline.loadEvents(database, q, queryConfig.batchLimit);
                    for (Priority priority : Priority.values()) {
                        // The requested priority is skipped because it is already loaded, and the
                        // loop stops once the batch is full.
                        if (priority != q.priority) {
                            int remaining = queryConfig.batchLimit - queuedEvents.size();
                            if (remaining <= 0) {
                                break;
                            }
                            PageFetch builder = EventContext.builder();
                            builder.setName(q.name);
                            if (priority == null) {
                                throw new NullPointerException("Null priority");
                            }
                            builder.priority = priority;
                            builder.extras = q.extras;
                            queuedEvents.addAll(pipeline.loadEvents(database, builder.build(), remaining));
                        }
                    }
                    HashMap eventAttrs = new HashMap<>();
                    // Builds a comma-separated id filter such as "event_id IN (4,7,9)" for a
                    // single metadata query.
                    StringBuilder filterBuilder = new StringBuilder("event_id IN (");
                    for (int i = 0; i < queuedEvents.size(); i++) {
                        filterBuilder.append(((StoredEvent) queuedEvents.get(i)).id);
                        if (i < queuedEvents.size() - 1) {
                            filterBuilder.append(',');
                        }
                    }
                    filterBuilder.append(')');
                    Cursor attrCursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            filterBuilder.toString(), null, null, null, null);
                    try {
                        while (attrCursor.moveToNext()) {
                            long eventId = attrCursor.getLong(0);
                            // The long id autoboxes to Long both here and in put, so lookups and
                            // insertions use matching keys.
                            Set attrSet = (Set) eventAttrs.get(eventId);
                            if (attrSet == null) {
                                attrSet = new HashSet<>();
                                eventAttrs.put(eventId, attrSet);
                            }
                            attrSet.add(new MetadataEntry(attrCursor.getString(1), attrCursor.getString(2)));
                        }
                    } finally {
                        // The cursor is closed even when reading a row throws.
                        attrCursor.close();
                    }
                    // Events that have metadata are rebuilt with it and replaced in place through
                    // the iterator, which keeps the loaded order; events without metadata stay as
                    // loaded.
                    ListIterator iterator = queuedEvents.listIterator();
                    while (iterator.hasNext()) {
                        StoredEvent queuedItem = (StoredEvent) iterator.next();
                        long eventId = queuedItem.id;
                        if (!eventAttrs.containsKey(eventId)) {
                            continue;
                        }
                        MetadataCodec attrMap = queuedItem.event.toBuilder();
                        for (MetadataEntry attr : (Set<MetadataEntry>) eventAttrs.get(eventId)) {
                            attrMap.addMetadata(attr.name, attr.value);
                        }
                        iterator.set(new StoredEvent(eventId, queuedItem.context, attrMap.build()));
                    }
                    return queuedEvents;
                }
            default:
                {
                    DocumentFilter filter = (DocumentFilter) this.primary;
                    Set<DocumentKey> resultSet = (Set<DocumentKey>) this.secondary;
                    MutableDocument docValue = (MutableDocument) value;
                    // A document passes when the filter matches it or when its key is in the
                    // captured set.
                    return filter.matches(docValue) || resultSet.contains(docValue.key);
                }
        }
    }

    /**
     * Delegates to apply, so it is only meaningful for kinds that reach apply's default branch;
     * kind 11 would try to cast a list to Boolean.
     */
    @Override
    public boolean matches(MutableDocument document) {
        return (Boolean) apply(document);
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
     * alternative, and the codec supports the format both functionally and with seamless
     * adaptation; every other codec scores 0.
     */
    @Override
    public int score(Object first) {
        Context context = (Context) this.primary;
        Format format = (Format) this.secondary;
        MediaCodecInfo mp4Box = (MediaCodecInfo) first;
        if (mp4Box.mimeType.equals(format.sampleMimeType) || mp4Box.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            return mp4Box.isFormatFunctionallySupported(format) && mp4Box.isSeamlessAdaptationSupported(format) ? 1 : 0;
        }
        return 0;
    }
}
