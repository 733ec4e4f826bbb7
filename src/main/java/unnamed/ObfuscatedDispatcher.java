/*
 * Implements many unrelated callback, converter and factory interfaces in one class. Each method
 * casts the shared target to the type it needs, and the kind field picks a behaviour where one
 * method serves several callers, as in updateItems, onRefresh and the ad callbacks. The
 * two-argument constructor stores both fields directly. The other constructors wrap a given value,
 * such as a Gson adapter, a context or DRM bytes, or in the int-only case build a target for that
 * kind. A method paired with a target of the wrong type fails at its cast with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.DeadSystemException;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.onesignal.influence.domain.OSInfluence;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ObfuscatedDispatcher implements DataLoaderFactory, ResourceCallback, NavigationMenuListener, Converter, DrmCallback, Persistable, CallOutcomeListener, PairFunction, Visitor, Callback, DownloadCallback, PAGAppOpenAdInteractionListener, PAGNativeAdInteractionListener {
    /**
     * Selector read by the methods that switch on it; set once at construction.
     */
    public final int kind;
    /**
     * Shared object each method casts to its own expected type. The int-only constructor leaves it
     * null for kind 10.
     */
    public Object target;

    public static ObfuscatedDispatcher instance;
    public ObfuscatedDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public DataLoader createTransport(Registry registry) {
        // Each call builds a new loader around the same Persistence target.
        return new StreamDataLoader((Persistence)target);
    }

    /**
     * Resumes the waiting coroutine with a failed result carrying the error, so the failure
     * surfaces at the suspension point instead of being thrown here.
     */
    @Override
    public void resumeWithError(Call call, Throwable error) {
        ((Continuation)target).resumeWith(ResultKt.createFailure(error));
    }

    /**
     * Opens the app's notification settings screen from an Activity target. The package is given
     * both as app_package and as EXTRA_APP_PACKAGE, and app_uid is added only when application
     * info is available.
     */
    @Override
    public void prepare() {
        try {
            Context context = (Activity)target;
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            intent.putExtra("app_package", context.getPackageName());
            // ApplicationInfo is cached in a static field, so only the first successful lookup
            // queries the PackageManager.
            ApplicationInfo applicationInfo = PathEncoder.appInfo;
            if (applicationInfo == null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    // 128 is GET_META_DATA.
                    applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    PathEncoder.appInfo = applicationInfo;
                } catch (RuntimeException e) {
                    // A RuntimeException caused by DeadSystemException means the system process is
                    // gone; only the uid extra is skipped then. Any other runtime failure is
                    // rethrown.
                    if (!(e.getCause() instanceof DeadSystemException)) {
                        throw e;
                    }
                    applicationInfo = null;
                }
            }
            if (applicationInfo != null) {
                intent.putExtra("app_uid", applicationInfo.uid);
            }
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
            // Set only after startActivity returns without throwing.
            com.onesignal.m.b = true;
        } catch (Throwable thrown) {
            // rethrow throws the original throwable itself, so this outer throw never runs. This
            // lets checked exceptions escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void updateItems(List objects, boolean clear) {
        // Delivers a loaded page to one of three fragments chosen by kind. clear tells whether the
        // page replaces what is shown or extends it.
        switch (kind) {
            case 19: {
                ChannelsFragment channels = (ChannelsFragment)target;
                ArrayList existingTabs = channels.tabs;
                existingTabs.clear();
                // When the decoded key is present in the objects, the tab list becomes one section
                // built from the fragment's extra text and the whole list serialized as JSON.
                // Otherwise each object becomes its own tab. Tabs are rebuilt from scratch either
                // way.
                if(SectionMaps.hasKey(Strings.decode(""), objects)) {
                    existingTabs.add(SectionMaps.create(channels.extraText, AppUtils.toJsonString(objects)));
                } else {
                    existingTabs.addAll(objects);
                }
                channels.sectionTabs.removeAllTabs();
                channels.loadTabs();
            } break;
            case 20: {
                SearchFragment search = (SearchFragment)target;
                ArrayList previousResults = search.results;
                search.query = "";
                // When the map from StringUtil.at holds the decoded key, its value becomes the
                // query and the last entry is removed before the results are stored. An empty or
                // null list skips this check.
                if(objects != null && !objects.isEmpty()) {
                    if(((HashMap)StringUtil.at(1, objects)).containsKey(Strings.decode(""))) {
                        search.query = AppUtils.getStringOr((Map)StringUtil.at(1, objects), Strings.decode(""), "");
                        objects.remove(objects.size() - 1);
                    }
                }
                // A cleared search resets defaults and redraws the whole view. A further page is
                // appended, the loading view hidden (8 is View.GONE) and the list refreshed.
                if(clear) {
                    previousResults.clear();
                    Defaults.reset();
                    previousResults.addAll(objects);
                    search.updateView();
                } else {
                    previousResults.addAll(objects);
                    search.loadingView.setVisibility(8);
                    SearchFragment.refreshResults(search.resultsList);
                }
                search.loading = false;
            } break;
            default: {
                ListFragment list = (ListFragment)target;
                ArrayList previousItems = list.items;
                // A result accepted by isPlayerResult opens the player with the first map instead
                // of touching the list, and only while the fragment is attached to an activity.
                if(ListFragment.isPlayerResult(objects)) {
                    if (list.getActivity() != null) {
                        AppUtils.openPlayer(list.requireActivity(), (HashMap)objects.get(0), true);
                    }
                } else {
                    if (clear) {
                        previousItems.clear();
                        list.tabLayout.removeAllTabs();
                    }
                    previousItems.addAll(objects);
                    ArrayList tabTitles = list.titles;
                    list.loadingView.setVisibility(8);
                    // When tabs exist and match the items one to one, the first item is selected
                    // at once. A decoded title of 5 or more characters is split into sub-tab
                    // titles for showTabs; a shorter one is loaded directly.
                    if(clear && list.tabLayout.getTabCount() > 0 && previousItems.size() == list.tabLayout.getTabCount()) {
                        String selTabTitle = AppUtils.getStringValue(Strings.decode(""), (HashMap)previousItems.get(0));
                        list.selectedId = AppUtils.getStringValue(Strings.decode(""), (HashMap)previousItems.get(0));
                        list.query = selTabTitle;
                        String title = AppUtils.getStringOr((Map)previousItems.get(0), Strings.decode(""), "");
                        if (title.length() > 4) {
                            tabTitles.clear();
                            tabTitles.addAll(AppUtils.toList(title));
                            list.showTabs();
                        } else {
                            list.loadSelected(selTabTitle, list.selectedId, true);
                        }
                    } else {
                        if (previousItems.isEmpty()) return;

                        // Only items beyond the current tab count get tabs. With 5 tabs and 8
                        // items, items 5, 6 and 7 get new tabs whose view ids are 5, 6 and 7.
                        List<HashMap> itemsToAdd = (List<HashMap>) previousItems.subList(list.tabLayout.getTabCount(), previousItems.size());
                        int tabCount = list.tabLayout.getTabCount();
                        for (HashMap item : itemsToAdd) {
                            TabLayout tabLayout = list.tabLayout;
                            TabLayout.Tab tabItem = tabLayout.newTab();
                            View tabView = tabItem.view;
                            if (tabView != null) {
                                tabView.setId(tabCount);
                            }

                            tabItem.setText(AppUtils.getStringOr(item, Strings.decode(""), ""));
                            // A tab is selected only when the layout was empty before it was
                            // added.
                            tabLayout.addTab(tabItem, tabLayout.getTabCount() == 0);
                            tabCount++;
                        }
                        // After a fresh load, the first item is chosen by the same title-length
                        // rule as above.
                        if (clear) {
                            String selTabTitle = AppUtils.getStringValue(Strings.decode(""), (HashMap) previousItems.get(0));
                            list.selectedId = AppUtils.getStringValue(Strings.decode(""), (HashMap) previousItems.get(0));
                            list.query = selTabTitle;
                            String title = AppUtils.getStringOr((Map) previousItems.get(0), Strings.decode(""), "");
                            if (title.length() > 4) {
                                tabTitles.clear();
                                tabTitles.addAll(AppUtils.toList(title));
                                list.showTabs();
                            } else {
                                list.loadSelected(selTabTitle, list.selectedId, true);
                            }
                        }
                    }
                }
            }
        }
    }

    private final void invoked() {
    }

    @Override
    public void onMenuClosed(MenuBuilder menu) {
    }

    public void onAudioSinkError(Exception error) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioRendererEventListener.EventDispatcher dispatcher = ((AudioRendererEvents)target).eventDispatcher;
        // posts the error to the listener on the dispatcher's handler, if it has one
        dispatcher.audioSinkError(error);
    }

    @Override
    public void release() {
        com.onesignal.m.c(false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item) {
        // The view's item-selected listener is private: selecting the item through the view hands it to that listener
        ((BottomNavigationView)target).setSelectedItemId(item.getItemId());

        return false;
    }

    /**
     * Kind 26 forwards to a native ad holder and every other kind to an interstitial holder.
     * Nothing is reported while the mediation callback is still unset.
     */
    @Override
    public void onAdClicked() {
        switch (kind) {
            case 26: {
                MediationAdCallback callback = ((NativeAdHolder)target).adCallback;
                if(callback != null) {
                    callback.reportAdClicked();
                }
            } break;
            default: {
                MediationAdCallback callback = ((InterstitialAdHolder) target).adCallback;
                if (callback != null) {
                    callback.reportAdClicked();
                }
            }
        }

    }

    @Override
    public void onAdDismissed() {
        switch (kind) {
            case 26: {
                MediationAdCallback callback = ((NativeAdHolder)target).adCallback;
                if(callback != null) {
                    callback.onAdClosed();
                }
            } break;
            default: {
                MediationAdCallback callback = ((InterstitialAdHolder) target).adCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        }
    }

    /**
     * The native path reports both opened and an impression; the interstitial path reports only an
     * impression.
     */
    @Override
    public void onAdShowed() {
        switch (kind) {
            case 26: {
                NativeAdHolder holder = (NativeAdHolder)target;
                MediationAdCallback callback = holder.adCallback;
                if(callback != null) {
                    callback.onAdOpened();
                    holder.adCallback.reportAdImpression();
                }
            } break;
            default: {
                MediationAdCallback callback = ((InterstitialAdHolder)target).adCallback;
                if(callback != null) {
                    callback.reportAdImpression();
                }
            }
        }
    }

    @Override
    public void onRefresh(String message) {
        // Failure counterpart of updateItems for the same kinds. Channels ignore it, and search
        // empties its results, clears loading and redraws. The list, only while attached, shows a
        // toast and posts a DispatchingRunnable of kind 3 to run after 1000 ms.
        switch (kind) {
            case 19: {
            } break;
            case 20: {
                SearchFragment search = (SearchFragment)target;
                search.results.clear();
                search.loading = false;
                search.updateView();
            } break;
            default: {
                ListFragment list = (ListFragment)target;
                if (list.getActivity() != null) {
                    AppUtils.postToastOnMainThread(list.requireContext(), Strings.decode(""));
                    list.handler.postDelayed(new DispatchingRunnable(this, 3), 1000);
                }
            }
        }

    }

    /**
     * Works on the map built by the kind 24 constructor. Returns the attributed tracker when any
     * OSInfluence in the list its d() returns is attributed, otherwise the unattributed tracker.
     */
    public com.onesignal.d getActiveConfig() {
        HashMap trackers = (HashMap)target;
        com.onesignal.d attributed = (com.onesignal.d)trackers.get(AttributedTimeTracker.class.getName());
        for (OSInfluence entry : (ArrayList<OSInfluence>) attributed.d()) {
                if (entry.getInfluenceType().isAttributed()) {
                    return attributed;
                }
            }

        return (com.onesignal.d)trackers.get(UnattributedTimeTracker.class.getName());
    }

    /**
     * Same choice driven by the caller's entries. A single attributed influence selects the
     * attributed tracker; an empty list or all-unattributed entries fall back to the unattributed
     * one.
     */
    public com.onesignal.d getActiveTracker(ArrayList entries) {
        HashMap trackers = (HashMap)target;
        for (OSInfluence entry : (ArrayList<OSInfluence>) entries) {
            if (entry.getInfluenceType().isAttributed()) {
                return (com.onesignal.d)trackers.get(AttributedTimeTracker.class.getName());
            }
        }
        return (com.onesignal.d)trackers.get(UnattributedTimeTracker.class.getName());
    }

    /**
     * Only a selection increments the counter at index; deselection changes no count.
     */
    public void selectTab(int index, boolean selected) {
        CounterHolder counter = (CounterHolder)target;
        if(selected) {
            counter.increment(index);
        }
        else {
                counter.getClass();
        }

    }
    private final void logMessage(String str) {

    }

    @Override
    public Object applyPair(Object first, Object second) {
        // The first argument is ignored; only the second is mapped.
        ValueMapper mapper = (ValueMapper)target;
        Object result = mapper.apply(second);
        return result;
    }

    /**
     * Reads one value with the target Gson TypeAdapter in lenient mode, then requires the reader
     * to be at END_DOCUMENT. Trailing content, such as a second JSON value, raises
     * JsonParseException. The body is closed whether reading succeeds or fails.
     */
    @Override
    public Object convert(Object value) throws IOException {
        okhttp3.ResponseBody body = (okhttp3.ResponseBody)value;
        Reader reader = body.charStream();
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(true);
        try {
            Object result = ((com.google.gson.TypeAdapter)target).read(jsonReader);
            switch (jsonReader.peek()) {
                case END_DOCUMENT: {
                    return result;
                }
            }
            throw new JsonParseException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }

    @Override
    public DrmKeyResponse executeProvisionRequest(ExoMediaDrm.ProvisionRequest spec) {
        // Provisioning is not supported; only key requests are answered.
        throw new UnsupportedOperationException();
    }

    /**
     * Writes key=value pairs with the encoder's separator only between pairs. Entries a→1 and b→2
     * give a=1, the separator, then b=2, with every key and value passed through
     * QueryEncoder.encode. An empty iterator appends nothing.
     */
    public void appendQueryParams(StringBuilder sb, Iterator parameters) throws IOException {
        QueryEncoder encoder = (QueryEncoder)target;
        Map.Entry entry;
        if (!parameters.hasNext()) {
            return;
        }
        entry = (Map.Entry) parameters.next();
        sb.append(QueryEncoder.encode(entry.getKey()));
        sb.append("=");
        sb.append(QueryEncoder.encode(entry.getValue()));
        while (true) {
            if (!parameters.hasNext()) break;
            sb.append(encoder.separator);
            entry = (Map.Entry) parameters.next();
            sb.append(QueryEncoder.encode(entry.getKey()));
            sb.append("=");
            sb.append(QueryEncoder.encode(entry.getValue()));
        }
    }

    @Override
    public void resumeWithResult(Call call, Response response) {
        Continuation continuation = (Continuation)target;
        // isSuccessful covers 2xx statuses, which resume with the body. Any other status resumes
        // with a failure wrapping an HttpException for this response.
        if(response.isSuccessful()) {
            continuation.resumeWith(response.body());
            return;
        }

        continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    /**
     * Every key request, whatever the scheme UUID, returns the stored response, such as the one
     * the byte-array constructor wraps.
     */
    @Override
    public DrmKeyResponse executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest options) {
        return (DrmKeyResponse)target;
    }

    public ObfuscatedDispatcher(com.google.gson.Gson gson, com.google.gson.TypeAdapter adapter) {
        // The Gson instance is not kept; only the adapter becomes the target, with kind 0.
        this(adapter, 0);
    }

    public ObfuscatedDispatcher(Context ctx) {
        this(new ConnectionHelper(4, ctx, false), 5);
    }

    /**
     * An active override yields a set holding only its value. Otherwise the synced documents of
     * every pipeline registered for the id that also has an entry are unioned. An id with no
     * pipelines gives the empty set.
     */
    public DocumentKeySet getRemoteKeysForTarget(int targetId) {
        Pipelines config = ((WriteContext)target).getPipelines();
        HashMap entries = config.entries;
        HashMap pipelinesById = config.pipelinesById;
        LimboResolution override = (LimboResolution)config.overrides.get(targetId);
        DocumentKeySet result;
        if (override != null && override.active) {
            result = DocumentKeySets.EMPTY.with(override.value);
        } else {
            DocumentKeySet merged = DocumentKeySets.EMPTY;
            if (pipelinesById.containsKey(targetId)) {
                for (QueryPipeline pipeline : (List<QueryPipeline>) pipelinesById.get(targetId)) {
                    if (entries.containsKey(pipeline)) {
                        DocumentKeySet other = (DocumentKeySet) ((PipelineEntry) entries.get(pipeline)).value.syncedDocuments;
                        // iterate over the smaller set and add its items to the larger one
                        if(merged.items.size() >= other.items.size()) {
                            // Swapping on >= makes merged the smaller set. With sizes 10 and 3,
                            // the 3 keys are inserted into the 10-key set.
                            DocumentKeySet swap = other;
                            other = merged;
                            merged = swap;
                        }

                        Iterator iterator = merged.iterator();
                        while (true) {
                            DocumentKeySetIterator keyIterator = (DocumentKeySetIterator) iterator;
                            if (!((Iterator) keyIterator.inner).hasNext()) {
                                break;
                            }

                            other = other.with(keyIterator.next());
                        }

                        // The enlarged set becomes the running union for the next pipeline.
                        merged = other;
                    }
                }
            }

            result = merged;
        }

        return result;
    }

    @Override
    public Iterable findSuperClasses(Object descriptor) {
        // Each supertype's original classifier is mapped through the target ClassMapper, falling
        // back to the unmapped descriptor when the mapper returns null. Supertypes whose
        // classifier is not a ClassDescriptor are dropped.
        ClassMapper mapper = (ClassMapper)target;
        Collection supertypes = ((ClassDescriptor)descriptor).typeConstructor().getSupertypes();
        KotlinIntrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        Iterable supertypeIterable = (Iterable)supertypes;
        ArrayList superclassesConverted = new ArrayList<>();
        for (KotlinType supertype : (Iterable<KotlinType>) supertypeIterable) {
            ClassifierInfo classifier = supertype.getConstructor().getDeclarationDescriptor();
            ClassDescriptor converted = null;
            ClassifierInfo original = classifier != null ? classifier.getOriginal() : null;
            ClassDescriptor classDescriptor = original instanceof ClassDescriptor ? (ClassDescriptor)original : null;
            if (classDescriptor != null) {
                converted = mapper.map(classDescriptor);
                if (converted == null) {
                    converted = classDescriptor;
                }
            }

            if (converted != null) {
                superclassesConverted.add(converted);
            }
        }
        return superclassesConverted;
    }

    /**
     * Resolves recursively, one level per nesting depth. A nested class first resolves its
     * declaring class, then looks itself up by name in that class's resolver. A top-level class
     * goes through the module of the first package fragment for its package. Null results when the
     * outer class is unresolved, the found classifier is not a ClassDescriptor, class info is
     * missing, or no fragment exists.
     */
    public ClassDescriptor resolveClass(JavaClassRef javaClass) {
        Class outerClass;
        JavaClassRef outerClazz;
        ClassDescriptor descriptor;
        ClassifierInfo classDescr;
        ClassInfo classInfo;

        KotlinIntrinsics.checkNotNullParameter(javaClass, "javaClass");
        classInfo = javaClass.getClassInfo();
        if (classInfo != null) {
            LoaderKind[] kinds = LoaderKind.values();
        }
        outerClass = javaClass.klass.getDeclaringClass();

        outerClazz = outerClass != null ? new JavaClassRef(outerClass) : null;
        if (outerClazz != null) {
            descriptor = resolveClass(outerClazz);
            ClassResolver classRes = descriptor != null ? (ClassResolver) descriptor.getResolver() : null;
            classDescr = classRes != null ? classRes.findClassifier(javaClass.getClassName(), JavaLoader.FROM_JAVA_LOADER) : null;
            if (classDescr instanceof ClassDescriptor) {
                return (ClassDescriptor) classDescr;
            }
        } else if (classInfo != null) {
            PackageFragment fragment = (PackageFragment)ListUtils.firstOrNull(TypeUtils.toList(((ModuleContext)target).getPackageFragments(classInfo.packageName())));
            if (fragment != null) {
                JavaClassResolver resolver = fragment.getModule().resolver;
                return resolver.resolveClassDescriptor(javaClass.getClassName(), javaClass);
            }
        }

        return null;
    }

    public void sendRequest(io.grpc.Metadata msg, byte[] data) {
        Tracer.begin();

        try {
            // The path is / plus the request path. With a payload, the bytes are appended
            // Base64-encoded as a query, so path svc/M with bytes 1, 2, 3 becomes /svc/M?AQID, and
            // hasBody is set.
            String path = "/" + (String)((RequestState) this.target).request.path;
            if (data != null) {
                ((RequestState) this.target).hasBody = true;
                path = path + "?" + com.google.common.io.BaseEncoding.base64().encode(data);
            }

            // Writing under the connection's lock serializes this write with other holders of that
            // lock.
            synchronized (((RequestState) this.target).connection.lock) {
                ConnectionWriter.write(((RequestState) this.target).connection, msg, path);
            }
        } catch (Throwable error) {
            // The original error is rethrown unchanged. Anything thrown by the tracer access is
            // attached to it as suppressed rather than replacing it.
            try {
                Tracer.instance.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }

            throw error;
        }

        Tracer.instance.getClass();
    }

    public ObfuscatedDispatcher(byte[] data) {
        // Null bytes fail here, at construction, rather than when a key request is answered.
        this(new DrmKeyResponse(Objects.requireNonNull(data)), 11);
    }

    public ObfuscatedDispatcher(int kind) {
        this.kind = kind;
        // Builds a default target per kind. Kind 2 gets a 10-byte ParsableByteArray, 24 the
        // tracker map, and 28 a CounterHolder starting at 0. Kind 10 gets no target, and any other
        // kind a Persistence created with 11.
        switch (kind) {
            case 2: {
                this.target = new ParsableByteArray(10);
                break;
            }
            case 10: {
                break;
            }
            case 24: {
                // Both trackers are stored under their class names, the keys getActiveConfig and
                // getActiveTracker use to find them.
                HashMap trackers = new HashMap<>();
                this.target = trackers;
                String unattributedName = UnattributedTimeTracker.class.getName();
                com.onesignal.d unattributed = new UnattributedTimeTracker();
                unattributed.a = 60L;
                unattributed.b = "GT_UNSENT_ACTIVE_TIME";
                trackers.put(unattributedName, unattributed);
                String attributedName = AttributedTimeTracker.class.getName();
                com.onesignal.d attributed = new AttributedTimeTracker();
                attributed.a = 1L;
                attributed.b = "OS_UNSENT_ATTRIBUTED_ACTIVE_TIME";
                trackers.put(attributedName, attributed);
                break;
            }
            case 28: {
                this.target = new CounterHolder(0);
                break;
            }
            default: {
                this.target = new Persistence(11);
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is. Callers
        // write throw rethrow(...) only so the statement type-checks, because this method never
        // returns.
        throw (T) thrown;
    }
}
