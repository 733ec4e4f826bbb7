/*
 * Wraps a target object and a case number in one Runnable so that unrelated deferred actions can
 * share a single class. run switches on caseId, casts target to the type that case expects, and
 * performs the action. The actions include finishing a fragment's activity, resetting a bandwidth
 * estimator after a network change, timing out a connection, driving lifecycle pause and stop
 * events, rebuilding stored overlays, persisting a string queue, settling a side sheet and
 * releasing a video surface. Any throwable is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.ui.PlayerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.P4;
import com.ironsource.Na;
import com.ironsource.P9;
import com.ironsource.Qf;
import com.ironsource.Qf$b;
import com.ironsource.V8;
import com.unity3d.ironsourceads.InitListener;
import com.vungle.ads.internal.omsdk.OMInjector;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs one of several deferred actions on {@code target}, selected by {@code caseId}. */
public final class DispatchingRunnable implements Runnable {
    /**
     * caseId and target must be created as a matching pair, because a mismatched target fails with
     * ClassCastException only when run executes.
     */
    public final int caseId;
    public final Object target;

    public DispatchingRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (caseId) {
                case 0:
                    Fragment searchFragment = (SearchFragment) ((Persistence) target).owner;
                    // The activity is finished only while the fragment is still attached, because
                    // requireActivity throws once getActivity is null.
                    if (searchFragment.getActivity() != null) {
                        searchFragment.requireActivity().finish();
                    }
                    return;
                case 1:
                    ((PendingActionHost) target).action.execute();
                    return;
                case 2:
                    ((ListFragment) target).refresh();
                    return;
                case 3:
                    Fragment listFragment = (ListFragment) ((ObfuscatedDispatcher) target).target;
                    if (listFragment.getActivity() != null) {
                        listFragment.requireActivity().finish();
                    }
                    return;
                case 4:
                    Na.b((Na) target);
                    return;
                case 5:
                    // Case 5 applies a new network type to the listener's bandwidth estimator, and
                    // does nothing if listenerRef.get() returns null.
                    NetworkTypeNotifier notifier = (NetworkTypeNotifier) target;
                    NetworkTypeListener listener = (NetworkTypeListener) notifier.listenerRef.get();
                    if (listener != null) {
                        int networkType = notifier.networkTypeSource.getNetworkType();
                        BandwidthEstimator estimator = listener.estimator;
                        // The whole update runs under the estimator's monitor, so the type, the
                        // country and the sample fields change together.
                        synchronized (estimator) {
                            int previousType = estimator.networkType;
                            // The update goes ahead only if no type was recorded yet (0) or the
                            // estimator resets on change, and also the type differs or the country
                            // is still unknown; for example, a previous type of 2, a new type of
                            // 2, and a known country skip the update.
                            if ((previousType == 0 || estimator.resetOnNetworkChange)
                                    && (previousType != networkType || estimator.countryCode == null)) {
                                estimator.networkType = networkType;
                                // For types 1, 0 and 8, only the type is recorded; the estimate
                                // and the sample counters stay as they are.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (estimator.countryCode == null) {
                                        Context context = estimator.context;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The country comes from the network country ISO, falling
                                        // back to the default locale's country when there is no
                                        // context, no telephony service, or an empty ISO.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = StringHelper.normalizeCase(networkCountryIso);
                                        } else {
                                            countryCode = StringHelper.normalizeCase(Locale.getDefault().getCountry());
                                        }
                                        estimator.countryCode = countryCode;
                                    }
                                    estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // Elapsed time is counted only while streams are active: with
                                    // a start of 1000 and a current time of 1500, streamCount 1
                                    // reports 500 ms, while streamCount 0 reports 0.
                                    estimator.notifyBandwidthSample(
                                            estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0,
                                            estimator.sampleBytes, estimator.bitrateEstimate);
                                    // A fresh sampling period starts here, so bytes counted on the
                                    // old network do not feed the new estimate.
                                    estimator.sampleStartTimeMs = elapsedRealtime;
                                    estimator.sampleBytes = 0L;
                                    estimator.totalBytes = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    SampleWindow sampleWindow = estimator.sampleWindow;
                                    // Clearing the samples and resetting sortOrder, nextIndex and
                                    // totalWeight returns the sliding window to its empty state.
                                    sampleWindow.samples.clear();
                                    sampleWindow.sortOrder = -1;
                                    sampleWindow.nextIndex = 0;
                                    sampleWindow.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                case 6:
                    OMInjector.a((OMInjector) target);
                    return;
                case 7:
                    ConnectionStateTracker tracker = (ConnectionStateTracker) target;
                    // The pending-timeout handle is cleared first because this task is that
                    // timeout and has already fired.
                    tracker.timeoutTask = null;
                    // The timeout is valid only in state 1; in any other state checkState throws
                    // before the failure is reported and the state changes to 3.
                    StateChecks.checkState(tracker.state == 1, "Timer should be canceled if we transitioned to a different state.");
                    Locale locale = Locale.ENGLISH;
                    tracker.reportFailure("Backend didn't respond within 10 seconds\n");
                    tracker.setState(3);
                    return;
                case 8:
                    P4.a((P4) target);
                    return;
                case 9:
                    P9.b((InitListener) target);
                    return;
                case 10:
                    ((DeferredWorker) target).process();
                    return;
                case 11:
                    MediaHelper mediaHelper = (MediaHelper) target;
                    // Deactivation comes before pending is cleared, so setActive(false) still sees
                    // pending as set.
                    mediaHelper.setActive(false);
                    mediaHelper.pending = false;
                    return;
                case 12:
                    ((RequestTracker) target).pendingCount--;
                    return;
                case 13:
                    ((PlaybackMenu) target).update();
                    return;
                case 14:
                    CallbackHolder callbackHolder = (CallbackHolder) target;
                    ResultCallback resultCallback = (ResultCallback) callbackHolder.callback;
                    // The result is delivered only when a callback is set; otherwise it is
                    // dropped.
                    if (resultCallback != null) {
                        resultCallback.onResult(callbackHolder.result);
                    }
                    return;
                case 15:
                    ((PlayerView) target).invalidate();
                    return;
                case 16:
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) target;
                    LifecycleRegistry lifecycleRegistry = lifecycleTracker.registry;
                    // ON_PAUSE is sent only when the resumed count is zero.
                    if (lifecycleTracker.resumedCount == 0) {
                        lifecycleTracker.pauseSent = true;
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP also requires that a pause was sent, so stop never precedes pause.
                    if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        lifecycleTracker.stopSent = true;
                    }
                    return;
                case 17:
                    Qf.f((Qf) target);
                    return;
                case 18:
                    Qf.b((V8) target);
                    return;
                case 19:
                    Qf$b.b((Qf$b) target);
                    return;
                case 20:
                    ((RetryScheduler) target).retry();
                    return;
                case 21:
                    ScreenModel screenModel = ((ScreenView) target).model;
                    // The model's work is posted to its queue as a ModelTask with case 11, so it
                    // runs later on that queue instead of inline.
                    screenModel.queue.post(new ModelTask(screenModel, 11));
                    return;
                case 22:
                    TargetHolder migrationHolder = (TargetHolder) target;
                    // The one-element array lets the row callback set a flag that this method
                    // reads after the query.
                    Boolean[] migrationPending = {Boolean.FALSE};
                    SqlDatabase store = (SqlDatabase) migrationHolder.content;
                    store.query("SELECT migration_name FROM data_migrations").forEach(new RowCallback(migrationPending, 1));
                    if (migrationPending[0]) {
                        HashSet<String> userIds = new HashSet<>();
                        Cursor cursor = store.query("SELECT DISTINCT uid FROM mutation_queues").open();
                        // The cursor is read to the end to collect each distinct user id that has
                        // queued mutations.
                        try {
                            while (cursor.moveToNext()) {
                                userIds.add(cursor.getString(0));
                            }
                        } catch (Throwable th) {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        cursor.close();
                        SqliteCacheStore sqliteCacheStore = (SqliteCacheStore) store.remoteDocuments;
                        for (String uid : userIds) {
                            User user = new User(uid);
                            MutationQueue batches = store.batchQueueFor(user, store.indexFor(user));
                            // A set, so a document touched by several batches of the same user is
                            // fetched once.
                            Set keys = new HashSet<>();
                            for (MutationBatch batch : (ArrayList<MutationBatch>) batches.allBatches()) {
                                keys.addAll(batch.getKeys());
                            }
                            DocumentOverlayCache statement = store.statementFor(user);
                            // For each user, the documents named by all of that user's batches are
                            // loaded and applied through a Registry built from the cache, the
                            // batch queue, the overlay cache and the index.
                            new Registry(sqliteCacheStore, batches, statement, store.indexFor(user)).applyDocuments(sqliteCacheStore.getDocuments(keys));
                        }
                        // The BUILD_OVERLAYS row is deleted only after every user has been
                        // processed.
                        store.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    }
                    return;
                case 23:
                    ((SettingsFragment) target).refresh();
                    return;
                case 24:
                    Fragment settingsFragment = (SettingsFragment) ((TargetHolder) target).content;
                    if (settingsFragment.getActivity() != null) {
                        settingsFragment.requireActivity().finish();
                    }
                    return;
                case 25:
                    TaggedHolder taggedHolder = (TaggedHolder) target;
                    // Locking the deque keeps other code that synchronizes on the same deque from
                    // changing it while the string is built.
                    synchronized ((ArrayDeque) taggedHolder.store) {
                        SharedPreferences.Editor editor = ((SharedPreferences) taggedHolder.owner).edit();
                        String key = (String) taggedHolder.path;
                        StringBuilder sb = new StringBuilder();
                        // Each entry is followed by extra, so entries "a" and "b" with extra ","
                        // are stored as "a,b,".
                        for (String entry : (ArrayDeque<String>) taggedHolder.store) {
                            sb.append(entry);
                            sb.append((String) taggedHolder.extra);
                        }
                        // commit writes the preferences synchronously on this thread.
                        editor.putString(key, sb.toString()).commit();
                    }
                    return;
                case 26:
                    SideSheetSettleTask settleTask = (SideSheetSettleTask) target;
                    // Clearing posted lets the settle task be posted again.
                    settleTask.posted = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTask.behavior;
                    ViewDragHelper dragHelper = sideSheetBehavior.viewDragHelper;
                    // While the drag helper is still settling, settling continues toward
                    // targetState; otherwise, when the state is 2 (settling), the state is applied directly.
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        settleTask.settleTo(settleTask.targetState);
                    } else if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setStateInternal(settleTask.targetState);
                    }
                    return;
                case 27:
                    SurfaceHolderView surfaceView = (SurfaceHolderView) target;
                    // The surface is detached from each listener's player before it is released,
                    // so no player still holds it when release runs.
                    Surface surface = surfaceView.surface;
                    if (surface != null) {
                        for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) surfaceView.listeners) {
                            surfaceListener.player.setVideoSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Clearing both fields makes a repeated run skip the listeners and the release
                    // calls.
                    surfaceView.surfaceTexture = null;
                    surfaceView.surface = null;
                    return;
                case 28:
                    ((PendingView) target).update();
                    return;
                default:
                    ((TextInputLayout) target).getEditText().requestLayout();
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at run time and any checked exception passes
        // through unchanged.
        throw (T) thrown;
    }
}
