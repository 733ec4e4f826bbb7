/*
 * Routes callbacks from many libraries to the object they act on. Each instance holds one `target`
 * and one `kind` and implements many callback interfaces. Each method casts `target` to the type
 * it needs and forwards to it or works on it directly. Methods shared by several uses switch on
 * `kind`, and any unmatched value falls into the `default` branch. A caller must therefore pair
 * each `kind` with a target of the matching type, because a mismatch fails at the cast with a
 * `ClassCastException`. Both fields are final, so an instance never changes which target or branch
 * it uses.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ironsource.A;
import com.ironsource.C;
import com.ironsource.G;
import com.ironsource.Ke;
import com.ironsource.M2;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

import com.ixviren.tv.app.Ui.Activities.Frags;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.apache.commons.lang3.Functions;

public final class CallbackDispatcher implements OnApplyWindowInsetsListener, ValueMapper, SampleIndexer, ContentCommitListener,
		ResultCallback, EventCallback, ProviderHandler, com.chartboost.sdk.impl.sk.b, PairMerger,
		Functions.FailableSupplier, Continuation, ProgressCallback, ActivationBarrierCallback,
		C, ListenerSet.Event, RequestMatcher, ValueSupplier, DrmSessionManagerProvider,
		PagerCallback, DivPagerView.OnItemsUpdatedCallback {
	/**
	 * Picks the branch in `apply`, `toSampleIndex`, `onEvent`, `onResult`, `handle` and `get`.
	 * Values matched here are 5, 8 and 17 in `apply`, 6 in `toSampleIndex`, 21 in `onEvent`, 2 in
	 * `onResult`, 3 in `handle` and 11 in `get`; methods without a switch ignore it.
	 */
	public final int kind;
	/**
	 * Each method casts this to a different type, so it must suit the interface the instance is
	 * registered through.
	 */
	public final Object target;

	public CallbackDispatcher(Object target, int i) {
		this.kind = i;
		this.target = target;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		// Hands the insets straight to the activity's static helper together with the target
		// activity.
		return FullscreenAdActivity.a((FullscreenAdActivity) target, view, insets);
	}

	@Override
	public com.ironsource.z a(A a, G g) {
		// Forwards both arguments to `M2.m` with the target as its first argument.
		return M2.m((M2) target, a, g);
	}

	@Override
	public Object apply(Object obj) {
		switch (kind) {
			case 5:
				FirebaseFirestore firestore = (FirebaseFirestore) target;
				WorkQueue workQueue = (WorkQueue) obj;
				// Every field is read and the client is built while holding `firestore.i`, so all
				// the values come from one period under that lock.
				synchronized (firestore.i) {
					DatabaseInfo databaseInfo = firestore.c;
					String persistenceKey = firestore.d;
					// `getClass()` is used only to throw a `NullPointerException` when
					// `firestore.h` is null.
					firestore.h.getClass();
					firestore.h.getClass();
					DataSourceFactory2 serializer = new DataSourceFactory2(11, databaseInfo, persistenceKey);
					Context context = firestore.b;
					CredentialsProvider credentialsProvider = firestore.e;
					TokenProvider tokenProvider = firestore.f;
					MetadataSource metadataSource = firestore.j;
					// The component set is produced by applying the instance's function `a` to its
					// `h` value.
					ComponentSet components = (ComponentSet) firestore.a.apply(firestore.h);
					return new FirestoreClient(context, serializer, credentialsProvider, tokenProvider, workQueue,
							metadataSource, components);
				}
			case 8:
				RequestHolder holder = (RequestHolder) target;
				Request request = (Request) obj;
				// Only a null check on the holder; the request is returned unchanged.
				holder.getClass();
				return request;
			case 17:
				return ((QueryPipeline) this.target).matches((MutableDocument) obj);
			default:
				// Wraps the single document in a one-element list and returns true when the filter
				// lets at least one entry through.
				return Boolean.valueOf(
						!((Collection) ((DocumentFilter) target).filter(TypeUtils.singletonList((MutableDocument) obj))).isEmpty());
		}
	}

	@Override
	public long toSampleIndex(long j) {
		switch (kind) {
			case 6:
				FlacStreamInfo streamInfo = (FlacStreamInfo) target;
				// Converts a time in microseconds to a sample index and clamps it to the range 0
				// to `totalSamples - 1`. For example, at 44100 Hz, 500000 µs gives 500000 × 44100
				// / 1000000 = 22050. A time past the end gives the last sample. The default branch
				// computes the same value.
				return Util.constrainValue((j * streamInfo.sampleRate) / 1000000, 0L, streamInfo.totalSamples - 1);
			default:
				FlacStreamInfo streamInfo2 = (FlacStreamInfo) target;
				return Util.constrainValue((j * streamInfo2.sampleRate) / 1000000, 0L, streamInfo2.totalSamples - 1);
		}
	}

	@Override
	public Object merge(Object obj, Object obj2) {
		// Maps every element of the list passed as `obj2` through a `DataSourceFactory2` built
		// with tag 25, the source's dispatcher and `obj`, so `obj2` must be a `List`.
		DispatchSource source = (DispatchSource) target;
		List list = (List) obj2;
		ObfuscatedDispatcher dispatcher = source.dispatcher;
		return CollectionPaths.mapAll(list, new DataSourceFactory2(25, dispatcher, obj));
	}

	@Override
	public DrmSessionManager get(MediaItem mediaEntry) {
		// The same DRM session manager is returned for every media item; the item itself is not
		// read.
		DrmSessionManager drmSession = (DrmSessionManager) target;
		return drmSession;
	}

	@Override
	public void onEvent(int i) {
		switch (kind) {
			case 21:
				// `remaining` is positive while the stored moment is still ahead. It is shown as
				// hours wrapped at 24, with minutes and seconds. For example, 3723000 ms gives
				// 3723 s and 62.05 min, which shows as 1 h, 2 min and 3 s. The hour bar's maximum
				// is set to 23 to match the wrap, and any value under 10 gets a prefix string in
				// front of it.
				MatchDetailsFragment cache = (MatchDetailsFragment) target;
				List list = MatchDetailsFragment.tabItems;
				long now = MatchTimes.now();
				long remaining = cache.elapsedMs - now;
				if (remaining > 0L) {
					double seconds = remaining / 1000.0;
					double minutes = seconds / 60.0;
					int hourPart = (int) (minutes / 60.0 % 24.0);
					int minutePart = (int) (minutes % 60.0);
					int secondPart = (int) (seconds % 60.0);
					cache.hoursProgress.setProgressMax(23);
					cache.hoursText.setText(String.valueOf(hourPart < 10 ? Strings.decode("") + hourPart : Integer.valueOf(hourPart)));
					cache.minutesText.setText(String.valueOf(minutePart < 10 ? Strings.decode("") + minutePart : Integer.valueOf(minutePart)));
					cache.secondsText.setText(String.valueOf(secondPart < 10 ? Strings.decode("") + secondPart : Integer.valueOf(secondPart)));
					cache.minutesProgress.setProgress(minutePart);
					cache.secondsProgress.setProgress(secondPart);
					cache.hoursProgress.setProgress(hourPart);
					return;
				}
				// Past the end time: count elapsed time without wrapping the hours.
				double elapsedSeconds = Math.abs(remaining) / 1000.0;
				// For example, 90000000 ms past the moment gives 25 h, 0 min and 0 s. The hour
				// bar's maximum becomes 26, so it grows with the count instead of wrapping. Only
				// the hour text goes through `String.format`.
				double elapsedMinutes = elapsedSeconds / 60.0;
				int elapsedHours = (int) (elapsedMinutes / 60.0);
				int elapsedMinutePart = (int) (elapsedMinutes % 60.0);
				int elapsedSecondPart = (int) (elapsedSeconds % 60.0);
				cache.hoursProgress.setProgressMax(elapsedHours + 1);
				cache.hoursText.setText(String.format(Strings.decode(""), elapsedHours < 10 ? Strings.decode("") + elapsedHours : Integer.valueOf(elapsedHours)));
				cache.minutesText.setText(String.valueOf(elapsedMinutePart < 10 ? Strings.decode("") + elapsedMinutePart : Integer.valueOf(elapsedMinutePart)));
				cache.secondsText.setText(String.valueOf(elapsedSecondPart < 10 ? Strings.decode("") + elapsedSecondPart : Integer.valueOf(elapsedSecondPart)));
				cache.minutesProgress.setProgress(elapsedMinutePart);
				cache.secondsProgress.setProgress(elapsedSecondPart);
				cache.hoursProgress.setProgress(elapsedHours);
				return;
			default:
				// Values of 30 and above post a new `PlaybackTask` carrying `i` and then cancel
				// the helper's pending runnable. Lower values do nothing.
				PlaybackHelper playbackHelper = (PlaybackHelper) target;
				Handler handler = playbackHelper.handler;
				if (i >= 30) {
					handler.post(new PlaybackTask(playbackHelper, i, 8));
					handler.removeCallbacks(playbackHelper.pendingRunnable);
					return;
				}
				return;
		}
	}

	@Override
	public void onResult(int i, HashMap hashMap) {
		switch (kind) {
			case 2:
				HostFragment hostFragment = (HostFragment) target;
				// If the fragment is detached the result is dropped, because `requireActivity()`
				// would throw.
				if (hostFragment.getActivity() != null) {
					// When one particular key holds a non-empty value, the player opens directly
					// and no `Frags` screen starts.
					if (!AppUtils.getStringOr(hashMap, Strings.decode(""), "").isEmpty()) {
						AppUtils.openPlayer(hostFragment.requireActivity(), hashMap, false);
						return;
					}
					Intent intent = new Intent(hostFragment.requireActivity(), Frags.class);
					intent.putExtra(Strings.decode(""), hostFragment.selection);
					intent.setFlags(65536);
					// Falls back through three keys in turn and uses an empty string only when
					// none of them holds a value.
					String nestedValue = AppUtils.getStringOr(hashMap, Strings.decode(""), AppUtils.getStringOr(hashMap, Strings.decode(""), AppUtils.getStringOr(hashMap, Strings.decode(""), "")));
					intent.putExtra(Strings.decode(""), nestedValue);
					String firstValue = AppUtils.getStringOr(hashMap, Strings.decode(""), "");
					intent.putExtra(Strings.decode(""), firstValue);
					String secondValue = AppUtils.getStringOr(hashMap, Strings.decode(""), "");
					intent.putExtra(Strings.decode(""), secondValue);
					// The whole result map is also passed along, serialized to a JSON string.
					String payload = AppUtils.toJsonString(hashMap);
					intent.putExtra(Strings.decode(""), payload);
					hostFragment.startActivity(intent);
					return;
				}
				return;
			default:
				PlayerFragment playerFragment = (PlayerFragment) target;
				ArrayList arrayList = PlayerFragment.items;
				if (playerFragment.getActivity() != null) {
					Intent intent2 = new Intent(playerFragment.requireActivity(), Frags.class);
					intent2.putExtra(Strings.decode(""), Strings.decode(""));
					intent2.setFlags(65536);
					// The key to look up is itself read from stored preferences. An empty stored
					// key means the lookup runs with an empty key.
					String preferredValue = AppUtils.getStringOr(hashMap,
							new PrefsStore(playerFragment.requireContext()).getString(Strings.decode(""), ""), "");
					intent2.putExtra(Strings.decode(""), preferredValue);
					String otherValue = AppUtils.getStringOr(hashMap, Strings.decode(""), "");
					intent2.putExtra(Strings.decode(""), otherValue);
					String lastValue = AppUtils.getStringOr(hashMap, Strings.decode(""), "");
					intent2.putExtra(Strings.decode(""), lastValue);
					// The JSON form of the map goes into a static field rather than an extra, and
					// each call overwrites it.
					Defaults.defaultValues = AppUtils.toJsonString(hashMap);
					playerFragment.startActivity(intent2);
					return;
				}
				return;
		}
	}

	@Override
	public void handle(DeferredProvider provider) {
		switch (kind) {
			case 3:
				TokenProvider tokenProvider = (TokenProvider) target;
				// The check on `provider.get()` runs while holding the target provider's lock.
				synchronized (tokenProvider) {
					if (provider.get() != null) {
						throw new ClassCastException();
					}
				}
				return;
			default:
				CredentialsProvider credentialsProvider = (CredentialsProvider) target;
				synchronized (credentialsProvider) {
					if (provider.get() != null) {
						throw new ClassCastException();
					}
					synchronized (credentialsProvider) {
						CapturedTask liveCapturedTask = (CapturedTask) credentialsProvider.capturedTask;
						if (liveCapturedTask != null) {
							synchronized (credentialsProvider) {
							}
							liveCapturedTask.completeOnce();
						}
					}
					throw null;
				}
		}
	}

	@Override
	public Object get() {
		switch (kind) {
			case 11:
				try {
					// Any `Throwable` from the callable, checked or not, leaves `get()` unchanged
					// through `sneakyThrow`, with no wrapping exception.
					return ((Functions.FailableCallable) target).call();
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			default:
				// Backfills index entries one collection group at a time, taking the group at the
				// head of the index queue. It stops when the capacity is used up, when the queue
				// is empty, or when the head group was already handled in this call. Stopping on a
				// repeated group keeps the loop from running forever if updating a group leaves it
				// at the head. The result is the number of documents processed.
				IndexBackfiller backfiller = (IndexBackfiller) target;
				BackfillSource indexBackfillerByBatches = backfiller.batchSource;
				IndexManager indexManager = indexBackfillerByBatches.persistence.indexManager;
				HashSet collectionGroups = new HashSet();
				int remainingCapacity;
				// `i` keeps the starting capacity so that the amount used can be returned at the
				// end.
				int i = remainingCapacity = backfiller.maxDocuments;
				while (remainingCapacity > 0) {
					Preconditions.checkState(indexManager.started, "IndexManager not started");
					IndexEntry nextIndex = (IndexEntry) ((PriorityQueue) indexManager.indexQueue).peek();
					String string = nextIndex != null ? nextIndex.collectionGroup : null;
					if (string == null || collectionGroups.contains(string)) {
						break;
					}
					Preconditions.log(1, "IndexBackfiller", "Processing collection: %s", string);
					IndexManager indexManager2 = indexBackfillerByBatches.persistence.indexManager;
					Registry indexBackfillerPerCollectionFactory = backfiller.storeProvider.localStore.documentsView;
					Collection indexGroups = indexManager2.getIndexes(string);
					Preconditions.checkState(!indexGroups.isEmpty(), "minOffset was called for collection without indexes");
					// Documents are read only from past the smallest offset among the group's
					// indexes, so no index misses a document.
					IndexOffset minOffsetFromGroups = IndexManager.minOffset(indexGroups);
					SqliteCacheStore documentCache = (SqliteCacheStore) indexBackfillerPerCollectionFactory.remoteDocuments;
					// Each parent path with the group name appended gives one full collection path
					// to query.
					List derivedListOfParentPath = ((IndexManager) documentCache.third).getCollectionParents(string);
					ArrayList arrayList = new ArrayList(derivedListOfParentPath.size());
					for (ResourcePath resourcePath : (List<ResourcePath>) derivedListOfParentPath) {
						arrayList.add((ResourcePath) resourcePath.append(string));
					}
					Map c2Map;
					if (arrayList.isEmpty()) {
						c2Map = Collections.EMPTY_MAP;
					} else if (arrayList.size() * 9 < 900) {
						c2Map = documentCache.queryDocuments(arrayList, minOffsetFromGroups, remainingCapacity, null, null, null);
					} else {
						// Large parent lists are queried in chunks of 100.
						HashMap batched = new HashMap();
						int end;
						for (int start = 0; start < arrayList.size(); start = end) {
							int size = arrayList.size();
							end = start + 100;
							batched.putAll(documentCache.queryDocuments(arrayList.subList(start, Math.min(size, end)),
									minOffsetFromGroups, remainingCapacity, null, null, null));
						}
						c2Map = batched;
						OffsetComparator comparator = IndexOffset.DOCUMENT_COMPARATOR;
						// Each chunk is limited on its own, so together they can return more than
						// the capacity. The merged results are sorted by document offset, and only
						// the first `remainingCapacity` entries are kept.
						if (batched.size() > remainingCapacity) {
							ArrayList entries = new ArrayList(batched.entrySet());
							Collections.sort(entries, new EntryComparator(comparator, 1));
							batched = new HashMap();
							c2Map = batched;
							for (int k = 0; k < remainingCapacity; k++) {
								batched.put(((Map.Entry) entries.get(k)).getKey(), ((Map.Entry) entries.get(k)).getValue());
							}
						}
					}
					Map documentsMap;
					// Overlays are read only when the remote documents left room in the capacity,
					// and they are limited to the room left.
					if (remainingCapacity - c2Map.size() > 0) {
						Object[] queryArgs = new Object[4];
						DocumentOverlayCache overlayCache = (DocumentOverlayCache) indexBackfillerPerCollectionFactory.overlayCache;
						int largestBatchId = minOffsetFromGroups.largestBatchId;
						int count = remainingCapacity - c2Map.size();
						overlayCache.getClass();
						HashMap overlays = new HashMap();
						String[] lastCollectionPath = new String[1];
						String[] lastDocumentId = new String[1];
						int[] lastBatchId = new int[1];
						ResultCollector backgroundQueue = new ResultCollector();
						SqlDatabase db = (SqlDatabase) overlayCache.db;
						SqlStatement query = db.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
						queryArgs[0] = (String) overlayCache.uid;
						queryArgs[1] = string;
						queryArgs[2] = largestBatchId;
						queryArgs[3] = count;
						query.bind(queryArgs);
						OverlayRowConsumer consumer = new OverlayRowConsumer(overlayCache, lastBatchId, lastCollectionPath,
								lastDocumentId, backgroundQueue, overlays);
						documentsMap = overlays;
						query.forEach(consumer);
						// The follow-up query reads the rest of the last batch id past the last
						// path and document seen. This keeps the `LIMIT` from splitting one batch.
						// The cursor is closed on success and on failure, and on failure any error
						// from closing is attached as suppressed. Rows queued during reading are
						// drained afterwards.
						if (lastCollectionPath[0] != null) {
							// Also read the remaining overlays that share the last batch id.
							SqlStatement followUp = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
							Object[] followUpArgs = new Object[6];
							String uid = (String) overlayCache.uid;
							String collectionPath = lastCollectionPath[0];
							String documentId = lastDocumentId[0];
							Integer batchId = lastBatchId[0];
							followUpArgs[0] = uid;
							followUpArgs[1] = string;
							followUpArgs[2] = collectionPath;
							followUpArgs[3] = collectionPath;
							followUpArgs[4] = documentId;
							followUpArgs[5] = batchId;
							followUp.bind(followUpArgs);
							Cursor cursor = followUp.open();
							try {
								while (cursor.moveToNext()) {
									overlayCache.processOverlayRow(backgroundQueue, documentsMap, cursor);
								}
							} catch (Throwable e3) {
								if (cursor != null) {
									try {
										cursor.close();
									} catch (Throwable e4) {
										e3.addSuppressed(e4);
									}
								}
								throw e3;
							}
							cursor.close();
							backgroundQueue.drain();
						}
					} else {
						documentsMap = new HashMap();
					}
					int deltaLimit = -1;
					// An overlay on a document missing from the remote results adds that document.
					// A patch loads the stored document, and any other mutation uses an invalid
					// placeholder. `deltaLimit` stays at -1 when there are no overlays.
					for (Overlay overlay : (Collection<Overlay>) documentsMap.values()) {
						if (!c2Map.containsKey(overlay.mutation.key)) {
							Mutation entry = overlay.mutation;
							DocumentKey key = entry.key;
							c2Map.put(key, entry instanceof PatchWrite ? ((SqliteCacheStore) indexBackfillerPerCollectionFactory.remoteDocuments)
									.getDocument(key) : MutableDocument.newInvalidDocument(key));
						}
						deltaLimit = Math.max(deltaLimit, overlay.largestBatchId);
					}
					indexBackfillerPerCollectionFactory.populateOverlays(documentsMap, c2Map.keySet());
					DocumentsResult result = DocumentsResult.of(deltaLimit,
							indexBackfillerPerCollectionFactory.computeViews(c2Map, documentsMap, Collections.EMPTY_SET));
					ImmutableSortedMap immutableSortedMap = result.documents;
					indexManager2.updateIndexEntries(immutableSortedMap);
					Iterator iterator = immutableSortedMap.iterator();
					// The new offset starts at the minimum offset and moves to the largest offset
					// among the computed documents.
					IndexOffset newOffset = minOffsetFromGroups;
					while (iterator.hasNext()) {
						Map.Entry row = (Map.Entry) iterator.next();
						IndexOffset candidateOffset = IndexOffset.fromDocument((MutableDocument) row.getValue());
						if (candidateOffset.compare(newOffset) > 0) {
							newOffset = candidateOffset;
						}
					}
					// The batch id never falls below the previous offset's, even when `deltaLimit`
					// is -1.
					int incrementedBatchId = Math.max(result.batchId, minOffsetFromGroups.largestBatchId);
					newOffset = new IndexOffset(newOffset.readTime, newOffset.documentKey, incrementedBatchId);
					Object[] objArr = new Object[1];
					objArr[0] = newOffset;
					Preconditions.log(1, "IndexBackfiller", "Updating offset: %s", objArr);
					Preconditions.checkState(indexManager2.started, "IndexManager not started");
					// The sequence number goes up once per group, and every index of that group is
					// stored with the same number.
					indexManager2.sequenceNumber += 1L;
					for (IndexEntry existing : (Collection<IndexEntry>) indexManager2.getIndexes(string)) {
						IndexEntry indexGroup = new IndexEntry(existing.indexId, existing.collectionGroup, existing.segments,
								new IndexState(indexManager2.sequenceNumber, newOffset));
						SqlDatabase sqlDatabase = (SqlDatabase) indexManager2.db;
						Object[] objArr2 = new Object[7];
						objArr2[0] = Integer.valueOf(existing.indexId);
						objArr2[1] = (String) indexManager2.uid;
						objArr2[2] = Long.valueOf(indexManager2.sequenceNumber);
						objArr2[3] = newOffset.readTime.timestamp.seconds;
						objArr2[4] = newOffset.readTime.timestamp.nanos;
						objArr2[5] = PathEncoder.encode(newOffset.documentKey.path);
						objArr2[6] = newOffset.largestBatchId;
						// `REPLACE` overwrites any earlier state row for the same key, so each
						// index keeps a single current offset.
						sqlDatabase.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
								objArr2);
						indexManager2.updateIndex(indexGroup);
					}
					int processed = immutableSortedMap.size();
					// Capacity goes down by the number of documents actually indexed for this
					// group.
					remainingCapacity -= processed;
					collectionGroups.add(string);
				}
				return Integer.valueOf(i - remainingCapacity);
		}
	}

	/**
	 * On API 25 and later, flag bit 1 (the grant-read-URI-permission flag) makes it request read
	 * access first. If that request fails, it returns false and delivers nothing. The extras
	 * bundle is copied before the content info is added, so the caller's bundle is left unchanged.
	 */
	public boolean commitContent(InputContentInfoCompat payload, int i, Bundle bundle) {
		View inputTarget = (View) target;
		if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
			try {
				payload.requestPermission();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}
			Parcelable parcelable = (Parcelable) payload.unwrap();
			if (bundle == null) {
				bundle = new Bundle();
			} else {
				bundle = new Bundle(bundle);
			}
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
		}
		InputContentInfoCompat contentInfo = payload;
		// The content is delivered as a one-item `ClipData` holding its description and URI.
		// Source 2 marks it as coming from an input method.
		ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
		// The builder takes the platform's ContentInfo on API 31 and later, its own holder before.
		ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
		builder.setLinkUri(contentInfo.getLinkUri());
		builder.setExtras(bundle);
		// Returns true only when the view consumed all the content, that is, when no remainder is
		// returned.
		return ViewCompat.performReceiveContent(inputTarget, builder.build()) == null;
	}

	/**
	 * The indicator redraws from the pager's current state; `onItemsUpdated` takes the same path.
	 */
	public void onPagerChanged() {
		((PagerIndicatorView) target).update();
	}

	@Override
	public void onItemsUpdated() {
		onPagerChanged();
	}

	@Override
	public void invoke(Object obj) {
		// Used as a `ListenerSet` event: each player listener receives the target device info.
		DeviceInfo device = (DeviceInfo) target;
		((Player.Listener) obj).onDeviceInfoChanged(device);
	}

	/**
	 * `j` is the total length and `j2` the bytes so far. A total of -1 or 0 gives a percentage of
	 * -1, which avoids dividing by zero. For example, 500 of 2000 bytes gives 25.0.
	 */
	public void updateProgress(long j, long j2) {
		ProgressTracker tracker = ((DownloadJob) target).tracker;
		if (tracker == null) {
			return;
		}
		float f;
		if (j == -1 || j == 0) {
			f = -1.0f;
		} else {
			f = (j2 * 100.0f) / j;
		}
		tracker.progress.bytesDownloaded = j2;
		tracker.progress.percentDownloaded = f;
		// A message is sent only when the length changes, with the 64-bit length split into its
		// high and low 32-bit halves.
		if (j != tracker.contentLength) {
			tracker.contentLength = j;
			Handler handler = tracker.handler;
			if (handler != null) {
				handler.obtainMessage(10, (int) (j >> 32), (int) j, tracker).sendToTarget();
			}
		}
	}

	@Override
	public void onWaitFinished() {
		// appmetrica 7.6.0's J5 is another class and no public API ends an activation barrier: nothing runs
	}

	@Override
	public Object then(Task task) throws Exception {
		MetadataCodec codec = (MetadataCodec) target;
		codec.getClass();
		// An `IOException` from the task is rethrown as it is, and any other failure is wrapped.
		Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
		// The keys are checked in order: the registration id, then the unregistered value, then
		// the error. An error of "RST" becomes `INSTANCE_ID_RESET`. A null bundle, or one with
		// none of these keys, fails with `SERVICE_NOT_AVAILABLE`.
		if (bundle != null) {
			String str_RegistrationId = bundle.getString("registration_id");
			if (str_RegistrationId != null) {
				return str_RegistrationId;
			}
			String str_unRegistered = bundle.getString("unregistered");
			if (str_unRegistered != null) {
				return str_unRegistered;
			}
			String str_error = bundle.getString("error");
			if ("RST".equals(str_error)) {
				throw new IOException("INSTANCE_ID_RESET");
			}
			if (str_error != null) {
				throw new IOException(str_error);
			}
			Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		throw new IOException("SERVICE_NOT_AVAILABLE");
	}

	@Override
	public void a() {
		// Forwards to the activity class's static helper with the target.
		FullscreenAdActivity.a((com.chartboost.sdk.impl.l) target);
	}

	// mediation-sdk 8.10.0's r.b, which this listened as, is an enum
	public void a(String str) {
		// Passes the string to `Ke.b` together with the target listener.
		Ke.b((MediationListener) target, str);
	}

	@Override
	public int match(Object obj) {
		// A decoder's score for a format: 1 when it decodes the format's MIME type (or its alternative)
		// at the format's profile and level, else 0.
		Format format = (Format) target;
		MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
		String str = codecInfo.mimeType;
		if (!str.equals(format.sampleMimeType) && !str.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
			return 0;
		}
		if (codecInfo.isFormatFunctionallySupported(format)) {
			return 1;
		}
		return 0;
	}

	/**
	 * The cast to `T` is erased at runtime, so a checked exception leaves without being declared.
	 * The `RuntimeException` return type lets callers write `throw sneakyThrow(...)`.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
