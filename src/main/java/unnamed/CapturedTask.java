/*
 * Bundles four untyped values, and each callback method casts them to its own types, so one
 * instance serves only the role its constructor values fit. The roles are building video format
 * candidates, completing a task once, writing a local mutation batch, and cleaning up a cancelled
 * animation. Calling another role's method fails with a ClassCastException on its first cast. The
 * four slots are final, so an instance stays tied to one role.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.div.core.view2.spannable.ImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// Holds four captured values shared by several callbacks.
public final class CapturedTask implements CancellationSignal.OnCancelListener, TrackInfoFactory, ValueSupplier, ImageSpan.OnAccessibilityClickAction {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CapturedTask(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds one VideoFormatCandidate per format in the group in two passes. The first pass finds
     * the smallest pixel count among formats that nearly fill the viewport. The second pass flags
     * each format as within that limit or not. first is the TrackOverrides, second the preferred
     * language, third the adaptation support per group (indexed by groupIndex), and fourth an
     * optional viewport size.
     */
    @Override
    public com.google.common.collect.ImmutableList create(int groupIndex, androidx.media3.common.TrackGroup group, int[] formatSupport) {
        TrackOverrides trackOverrides = (TrackOverrides) first;
        String preferredLanguage = (String) second;
        int[] mixedMimeTypeAdaptationSupport = (int[]) third;
        Point maxViewportSizeAfterRotation = (Point) fourth;

        int mixedMimeTypeAdaptationSupportFinal = mixedMimeTypeAdaptationSupport[groupIndex];
        // A non-null Point takes precedence over the viewport dimensions stored in the overrides.
        int defaultMaxVideoWidth = maxViewportSizeAfterRotation != null ? maxViewportSizeAfterRotation.x : trackOverrides.viewportWidth;
        int defaultMaxVideoHeight = maxViewportSizeAfterRotation != null ? maxViewportSizeAfterRotation.y : trackOverrides.viewportHeight;
        int maxVideoWidthInPixelsAfterRotation = Integer.MAX_VALUE;
        boolean forceHighestSupportedBitrate = trackOverrides.viewportOrientationMayChange;

        // Integer.MAX_VALUE in either dimension means no viewport limit, so the scan is skipped
        // and the limit stays at MAX_VALUE, which marks every format as within it.
        if (defaultMaxVideoWidth != Integer.MAX_VALUE && defaultMaxVideoHeight != Integer.MAX_VALUE) {
            for (int formatIndex = 0; formatIndex < group.length; formatIndex++) {
                androidx.media3.common.Format format = group.getFormat(formatIndex);
                int width = format.width;
                int height = format.height;
                // Formats with zero, negative or unknown size cannot be fitted to the viewport and
                // are ignored in this pass.
                if (width > 0 && height > 0) {
                    int scaledWidth;
                    int scaledHeight;
                    // Swap the viewport when the video orientation differs from it.
                    if (forceHighestSupportedBitrate && (width > height) != (defaultMaxVideoWidth > defaultMaxVideoHeight)) {
                        scaledWidth = defaultMaxVideoHeight;
                        scaledHeight = defaultMaxVideoWidth;
                    } else {
                        scaledWidth = defaultMaxVideoWidth;
                        scaledHeight = defaultMaxVideoHeight;
                    }
                    Point maxVideoSize;
                    // Fits the video's aspect ratio inside the viewport, rounding the derived side
                    // up. A wider video takes the full viewport width and a taller one the full
                    // height. Example: 1920x1080 into a 1280x720 viewport gives 1920*720 >=
                    // 1080*1280, so the size is 1280 x ceil(1080*1280/1920) = 1280x720.
                    if (width * scaledHeight >= height * scaledWidth) {
                        maxVideoSize = new Point(scaledWidth, androidx.media3.common.util.Util.ceilDivide(height * scaledWidth, width));
                    } else {
                        maxVideoSize = new Point(androidx.media3.common.util.Util.ceilDivide(width * scaledHeight, height), scaledHeight);
                    }
                    int pixelCount = width * height;
                    // A format qualifies when it reaches at least 98% of the fitted size in both
                    // dimensions, and the smallest qualifying pixel count becomes the limit. In
                    // the example, 1920 >= 1254 and 1080 >= 705, so the limit becomes 2073600.
                    if (width >= (int) (maxVideoSize.x * 0.98f) && height >= (int) (maxVideoSize.y * 0.98f) && pixelCount < maxVideoWidthInPixelsAfterRotation) {
                        maxVideoWidthInPixelsAfterRotation = pixelCount;
                    }
                }
            }
        }
        com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
        for (int i = 0;
             i < group.length;
             i++) {
            androidx.media3.common.Format format = group.getFormat(i);
            int maxVideoWidthInPixelsAfterRotationToPlayWithoutExceedingCapabilities = format.width;
            int maxVideoHeightInPixelsAfterRotationToPlayWithoutExceedingCapabilities;
            // Computes the format's pixel count, or -1 when width or height is -1. The height is
            // only read, through the assignment in the condition, once the width is known.
            if (maxVideoWidthInPixelsAfterRotationToPlayWithoutExceedingCapabilities != -1 && (maxVideoHeightInPixelsAfterRotationToPlayWithoutExceedingCapabilities = format.height) != -1) {
                maxVideoHeightInPixelsAfterRotationToPlayWithoutExceedingCapabilities *= maxVideoWidthInPixelsAfterRotationToPlayWithoutExceedingCapabilities;
            } else {
                maxVideoHeightInPixelsAfterRotationToPlayWithoutExceedingCapabilities = -1;
            }
            // The last argument is true when no limit was found, or when the format's known pixel
            // count does not exceed the limit. A format of unknown size counts as within only when
            // there is no limit.
            builder.add(new VideoFormatCandidate(groupIndex, group, i, trackOverrides, formatSupport[i], preferredLanguage, mixedMimeTypeAdaptationSupportFinal, maxVideoWidthInPixelsAfterRotation == Integer.MAX_VALUE || (maxVideoHeightInPixelsAfterRotationToPlayWithoutExceedingCapabilities != -1 && maxVideoHeightInPixelsAfterRotationToPlayWithoutExceedingCapabilities <= maxVideoWidthInPixelsAfterRotation)));
        }


        return builder.build();
    }

    /**
     * The first call to win the compare-and-set fulfils the task with VoidResult, and every later
     * call schedules a DeferredTask on the serial executor instead. first is the runner, second
     * the flag, third the completion source and fourth the executor. The state check throws if the
     * task was already completed by some other path.
     */
    public void completeOnce() {
        TaskRunner runner = (TaskRunner) this.first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
        SerialExecutor executor = (SerialExecutor) this.fourth;
        if (atomicBoolean.compareAndSet(false, true)) {
            Preconditions.checkState(!taskCompletionSource.getTask().isComplete(), "Already fulfilled first user task");
            taskCompletionSource.setResult(VoidResult.INSTANCE);
            return;
        }
        executor.execute(new DeferredTask(runner, 13));
    }


    /**
     * Stores a batch of mutations locally and returns its id together with the updated document
     * views. first is the local store, second the keys involved, third the mutations, and fourth
     * the local write time. The steps run in order: read the documents, compute their overlaid
     * views, derive base writes for field transforms, persist the batch and its per-key index
     * rows, then save the new overlays.
     */
    @Override
    public Object get() {
        LocalDocumentStore localStore = (LocalDocumentStore) this.first;
        HashSet<DocumentKey> hashSet = (HashSet<DocumentKey>) this.second;
        List list = (List) this.third;
        ReadTimestamp localWriteTime = (ReadTimestamp) this.fourth;
        HashMap documents = localStore.remoteDocuments.getDocuments(hashSet);
        // Collects keys whose stored document is not valid, so that their overlay is later
        // computed with a null mask.
        HashSet<DocumentKey> hashSet2 = new HashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) documents.entrySet()) {
            if (!((MutableDocument) entry.getValue()).isValidDocument()) {
                hashSet2.add((DocumentKey) entry.getKey());
            }
        }
        Registry documentsView = localStore.documentsView;
        HashMap hashMap = new HashMap();
        documentsView.populateOverlays(hashMap, documents.keySet());
        // Each mutation's key must be in the key set, because its view is looked up here without a
        // null check.
        HashMap<DocumentKey, OverlayedDoc> overlayedDocuments = documentsView.computeViews(documents, hashMap, new HashSet());
        ArrayList<PatchWrite> arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Mutation mutation = (Mutation) it.next();
            MutableDocument document = overlayedDocuments.get(mutation.key).document;
            ObjectValue baseObject = null;
            // Each transform takes its base value from the current local view. A mutation whose
            // transforms produce no base value gets no base write.
            for (FieldTransform transform : (List<FieldTransform>) mutation.fieldTransforms) {
                FieldPath fieldPath = transform.fieldPath;
                ProtoValue currentValue = document.value.get(fieldPath);
                ProtoValue baseValue = transform.operation.computeBaseValue(currentValue);
                if (baseValue != null) {
                    if (baseObject == null) {
                        baseObject = new ObjectValue();
                    }
                    baseObject.set(transform.fieldPath, baseValue);
                }
            }
            if (baseObject != null) {
                // The patch covers exactly the fields that received base values, with its mask
                // extracted from the base object's map.
                arrayList.add(new PatchWrite(mutation.key, baseObject, ObjectValue.extractFieldMask(baseObject.toProto().getMapValue()), new WritePrecondition(null, Boolean.TRUE)));
            }
        }
        MutationQueue mutationQueue = localStore.mutationQueue;
        // Batch ids come from an in-memory counter that advances once per batch.
        int batchId = mutationQueue.nextBatchId;
        mutationQueue.nextBatchId = batchId + 1;
        MutationBatch batch = new MutationBatch(batchId, localWriteTime, arrayList, list);
        PersistenceHelper serializer = (PersistenceHelper) mutationQueue.serializer;
        WriteBatchBuilder batchBuilder = WriteBatchProto.newBuilder();
        batchBuilder.setBatchId(batch.batchId);
        batchBuilder.setLocalWriteTime(DocumentSerializer.encodeTimestamp(batch.localWriteTime));
        // Base writes and user writes are encoded into separate lists of the same proto, which is
        // stored as a single row in mutations.
        Iterator it2 = ((ArrayList) batch.baseMutations).iterator();
        while (it2.hasNext()) {
            batchBuilder.addBaseWrites(((DocumentSerializer) serializer.remoteSerializer).encodeMutation((Mutation) it2.next()));
        }
        Iterator it3 = batch.mutations.iterator();
        while (it3.hasNext()) {
            batchBuilder.addWrites(((DocumentSerializer) serializer.remoteSerializer).encodeMutation((Mutation) it3.next()));
        }
        ((SqlDatabase) mutationQueue.db).execute("INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", new Object[]{(String) mutationQueue.uid, Integer.valueOf(batchId), ((WriteBatchProto) batchBuilder.build()).toByteArray()});
        HashSet hashSet3 = new HashSet();
        // Writes one index row per distinct key. The set drops repeats, so a key mutated twice in
        // one batch is indexed once and its collection parent is registered once.
        SQLiteStatement compileStatement = ((SqlDatabase) mutationQueue.db).database.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)");
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            DocumentKey key = ((Mutation) it4.next()).key;
            if (hashSet3.add(key)) {
                // The bindings are cleared because the same compiled statement is reused for every
                // key.
                compileStatement.clearBindings();
                SqlStatement.bindArgs(compileStatement, new Object[]{mutationQueue.uid, PathEncoder.encode(key.path), Integer.valueOf(batchId)});
                compileStatement.executeUpdateDelete();
                ((IndexManager) mutationQueue.indexManager).addCollectionParent(key.collectionPath());
            }
        }
        compileStatement.close();
        HashMap hashMap2 = new HashMap();
        // Applies the batch to each affected view and records the resulting overlay. Keys that had
        // no valid document get a null mask.
        for (DocumentKey key : (HashSet<DocumentKey>) batch.getKeys()) {
            MutableDocument document = overlayedDocuments.get(key).document;
            FieldMaskSet mask = batch.applyToLocalView(document, overlayedDocuments.get(key).mutatedFields);
            if (hashSet2.contains(key)) {
                mask = null;
            }
            Mutation overlay = Mutation.calculateOverlay(document, mask);
            if (overlay != null) {
                hashMap2.put(key, overlay);
            }
            // Documents that are still not valid after the batch become no-document entries at
            // version NONE.
            if (!document.isValidDocument()) {
                document.convertToNoDocument(SnapshotVersion.NONE);
            }
        }
        // Overlays are stored under the new batch id. Keys whose computed overlay was null are
        // absent from the map.
        localStore.overlayCache.saveOverlays(batch.batchId, hashMap2);
        return DocumentsResult.of(batch.batchId, overlayedDocuments);
    }

    /**
     * Handles cancellation of a fragment animation. It stops the view's animation, ends the
     * container's view transition so the container can finish removing the view, and marks the
     * animation info complete. first is the view, second the controller, third the animation info
     * and fourth the operation.
     */
    @Override
    public void onCancel() {
        View view = (View) this.first;
        EffectsController controller = (EffectsController) this.second;
        AnimationInfo animationInfo = (AnimationInfo) this.third;
        // fragment 1.5.7's operation type is not public; it is only logged
        Object operation = this.fourth;
        view.clearAnimation();
        controller.container.endViewTransition(view);
        animationInfo.complete();
        // Level 2 is Log.VERBOSE.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

}
