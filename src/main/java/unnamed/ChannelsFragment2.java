/*
 * Shows channels grouped into tabbed sections and plays the selected one, either in an
 * ExoPlayer-backed PlayerView or in a WebView. onViewCreated reads section data from the launching
 * Intent: it builds the sections from cached prefs or fetches them. setupTabs then loads the first
 * section's categories, and setupList fills the adapter and, when nothing is playing, selects
 * entry 0 and calls showChannel. showChannel copies the entry's URL, DRM fields, options and user
 * agent into fields, then routes to the web player, a worker-thread resolver, or startPlayer,
 * which builds the ExoPlayer from those fields. Lifecycle callbacks release the player on pause,
 * stop, detach and destroy, rebuild it on resume, and report watch state through playerSession.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixviren.tv.app.R;
import com.ixviren.tv.app.Ui.Activities.Frags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelsFragment2 extends Fragment implements RequestCallback {

    /**
     * Main-looper handler; attachFrameClick posts its retry through it and PlaybackHelper receives
     * it in onViewCreated.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Channel entries (maps) of the section being shown; setupTabs clears and refills it, and
     * setupList hands it to the adapter and may autoplay entry 0.
     */
    public final ArrayList categories = new ArrayList<>();
    /**
     * One map per section; when empty in onViewCreated the sections are fetched or built from
     * cache, and setupTabs turns them into TabLayout tabs.
     */
    public final ArrayList tabs = new ArrayList<>();

    public final HashMap cachedMap = new HashMap<>();
    /**
     * The selected entry; showChannel reads its stream list and plays only the first stream, and
     * returns early when this is null.
     */
    public HashMap channelData = new HashMap<>();

    /**
     * Per-stream options parsed in showChannel; most flag keys are removed as they are acted on,
     * so only what is left reaches the data source properties in startPlayer.
     */
    public Map params = new HashMap<>();

    public ExoPlayer player;
    public PlaybackHelper playbackHelper;
    public PrefsStore prefs;
    public Intent intent;
    public ChannelsBinding binding;
    public FragmentCallback callback;
    public PlayerView localPlayer;
    public WebView webPlayer;
    public TabLayout sectionTabs;
    public ProgressBar progressBar;
    public RecyclerView channelList;
    public ChannelAdapter channelAdapter;

    public TextView errorText;
    public AdHelper adHelper;
    public ImageView allCatsButton;
    public ImageView appLogo;
    public LinearLayout bottomPlayer;
    public LinearLayout enterPlayer;
    public CardView bottomWatchAn;
    public CardView bottomWatchAr;
    public CardView enterWatchAn;
    public CardView enterWatchAr;

    /**
     * When true, startPlayer sets the MIME type returned by StreamTypes.detect on the media item;
     * setupList resets it to false before autoplaying.
     */
    public boolean useDecodedUrl = false;

    public StorageHelper storage;
    public int selectedIndex = 0;

    public String extraId = "";
    public String categoryId = "";
    public String tabType = "";
    public String source = "";
    /**
     * Stream to play; onPause and onStop clear it, and showChannel sets it again from channelData.
     */
    public String currentUrl = "";
    /**
     * startPlayer takes the DASH-with-DRM path only when this is non-empty and drmScheme passes
     * AppUtils.isKnownValue.
     */
    public String drmUrl = "";
    public String drmScheme = "";
    public String userAgent = "";

    /**
     * Taken from PlayerFactory.session in startPlayer; reportWatch sends through it and onDestroy
     * closes it.
     */
    public PlayerSession playerSession;

    /**
     * Sets a click listener on the shared Frags.playerFrame view. If that view does not exist yet,
     * it posts a FragmentTask 500 ms later instead of attaching.
     */
    public final void attachFrameClick() {
        if (getActivity() == null || isDetached() || getActivity() == null)
            return;

        View frame = Frags.playerFrame;
        if (frame == null) {
            // Frame view not created yet
            mainHandler.postDelayed(new FragmentTask(this, 1), 500L);
            return;
        }

        frame.setOnClickListener(new FragmentClickListener(this, 2));
    }

    /**
     * Sends a message built around the flag to playerSession. Every Throwable is swallowed so the
     * lifecycle callbacks that call this cannot fail here. onStart sends false, and releasePlayer
     * and onStop send true.
     */
    public final void reportWatch(boolean s) {
        try {

            if (playerSession != null) {
                playerSession.send(Strings.decode("") + s + Strings.decode(""));
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Loads a section's category list and shows the progress bar; every route delivers its result
     * to ChannelsCallback kind 5. URLs without the prefix go to SourceFetcher. Prefixed URLs go to
     * SourceReader when the type matches, else to a TaggedHolder download. onViewCreated routes
     * the section fetch the same three ways.
     */
    public final void loadUrl(String url, String type) {

        if (getActivity() == null)
            return;

        ChannelsCallback callback = new ChannelsCallback(this, 5);

        progressBar.setVisibility(View.VISIBLE);

        if (!url.startsWith(Strings.decode(""))) {
            new SourceFetcher(getActivity()).fetch(url, callback, true);
            return;
        }

        if (type.equalsIgnoreCase(Strings.decode(""))) {
            new SourceReader(callback).read(1, url);
        } else {
            new TaggedHolder(requireActivity()).startDownload(url, callback, true);
        }
    }

    /**
     * Builds a new ExoPlayer from currentUrl, drmUrl, drmScheme, userAgent and params. Callers run
     * releasePlayer first, so one player is held at a time. The order is: consume flags from
     * params, pick the data source, pick the media source factory, set the bandwidth meter,
     * resolve the URL through PlayerFactory, then start playback.
     */
    public final void startPlayer() {
        if (getActivity() == null || isDetached())
            return;

        // A flag key in params is replaced by an entry holding DeviceUtils' user agent for this
        // device.
        if (params.containsKey(Strings.decode(""))) {
            params.remove(Strings.decode(""));
            params.put(Strings.decode(""), DeviceUtils.userAgent(requireContext()));
        }

        boolean skipPathResolve = false;

        // This flag is consumed here and passed as skipPathResolve to PlayerFactory; removing it
        // keeps it out of the properties set below.
        if (params.containsKey(Strings.decode(""))) {
            skipPathResolve = true;
            params.remove(Strings.decode(""));
        }

        // ── Data Source ──
        DataSource.Factory ds;

        // With this flag, HeaderSourceFactory also gets two lists split from stored pref strings;
        // otherwise DefaultConfig kind 0 is used. Both get userAgent and the remaining params as
        // properties.
        if (params.containsKey(Strings.decode(""))) {
            params.remove(Strings.decode(""));

            HeaderSourceFactory defaultDs = new HeaderSourceFactory();
            defaultDs.userAgent = userAgent;

            defaultDs.primaryList = prefs.getString(Strings.decode(""), "").split(Strings.decode(""));
            defaultDs.secondaryList = prefs.getString(Strings.decode(""), "").split(Strings.decode(""));
            defaultDs.enabled = true;

            defaultDs.properties.set(params);

            ds = defaultDs;
        } else {
            DefaultConfig td = new DefaultConfig(0);
            td.userAgent = userAgent;
            td.enabled = true;

            td.properties.set(params);

            ds = td;
        }

        // Wrapping the network factory lets non-network URIs load too; the same chunkDs serves
        // media chunks and DRM license requests.
        DefaultDataSource.Factory chunkDs = new DefaultDataSource.Factory(requireContext(), ds);

        // ── Media Source ──
        ExoPlayer.Builder src = new ExoPlayer.Builder(requireContext());

        // DASH is used only for a recognised DRM scheme with a license URL. If createDrm returns
        // null, the DASH source is built without a DRM session manager.
        if (AppUtils.isKnownValue(drmScheme) && !drmUrl.isEmpty()) {

            DashMediaSource.Factory dashSrc = new DashMediaSource.Factory(chunkDs);
            dashSrc.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy());

            DrmSessionManager drm = DrmUtils.createDrm(drmUrl, drmScheme, chunkDs);
            if (drm != null) {
                dashSrc.setDrmSessionManagerProvider(new CallbackDispatcher(drm, 25));
            }

            src.setMediaSourceFactory(dashSrc);

        } else {

            // DefaultMediaSourceFactory infers the format from the item's URI and MIME type.
            DefaultMediaSourceFactory fSrc = new DefaultMediaSourceFactory(chunkDs);

            if (AppUtils.isKnownValue(drmScheme) && !drmUrl.isEmpty()) {
                DrmSessionManager drm = DrmUtils.createDrm(drmUrl, drmScheme, chunkDs);
                if (drm != null) {
                    fSrc.setDrmSessionManagerProvider(new CallbackDispatcher(drm, 25));
                }
            }

            src.setMediaSourceFactory(fSrc);
        }

        src.setRenderersFactory(AppUtils.createDownloaderBuilder(requireContext()));

        {
            // Application context, or null once the fragment has no activity.
            Context bCtx = getActivity() == null ? null : getActivity().getApplicationContext();

            // Equals media3's C.TIME_UNSET.
            Long unset = -9223372036854775807L;

            // Initial bitrate estimates keyed by media3 C.NETWORK_TYPE_* values; for example, key
            // 0 (unknown network) gets 1,000,000 bits per second.
            HashMap targetBufferBytesOverwrite = new HashMap<>(8);

            targetBufferBytesOverwrite.put(0, 1000000L);
            targetBufferBytesOverwrite.put(2, unset);
            targetBufferBytesOverwrite.put(3, unset);
            targetBufferBytesOverwrite.put(4, unset);
            targetBufferBytesOverwrite.put(5, unset);
            targetBufferBytesOverwrite.put(10, unset);
            targetBufferBytesOverwrite.put(9, unset);
            targetBufferBytesOverwrite.put(7, unset);

            DefaultBandwidthMeter.Builder control = new DefaultBandwidthMeter.Builder(bCtx);
            // Each entry sets an independent network type, so HashMap iteration order does not
            // change the result.
            for (Object estimate : targetBufferBytesOverwrite.entrySet()) {
                control.setInitialBitrateEstimate((Integer) ((Map.Entry) estimate).getKey(), (Long) ((Map.Entry) estimate).getValue());
            }

            src.setBandwidthMeter(control.build());
        }

        player = src.build();

        String resolvedUrl;
        try {
            // Constructing PlayerFactory sets its static session, and prepareUrl may rewrite the
            // URL. On any Throwable the original currentUrl is played unchanged.
            new PlayerFactory(requireActivity(), player, skipPathResolve);
            PlayerSession session = playerSession = PlayerFactory.session;
            resolvedUrl = PlayerFactory.prepareUrl(currentUrl, session, skipPathResolve);
        } catch (Throwable e) {
            resolvedUrl = currentUrl;
        }

        // A null resolved URL gives a media item with no URI.
        Uri contentUri = resolvedUrl == null ? null : Uri.parse(resolvedUrl);

        // Null leaves the format for the media source factory to infer.
        String decodedUrl = useDecodedUrl ? StreamTypes.detect(currentUrl) : null;

        MediaItem.Builder mediaItem = new MediaItem.Builder().setMediaId("");
        if (contentUri != null)
            mediaItem.setUri(contentUri).setMimeType(decodedUrl);

        player.setMediaItem(mediaItem.build());

        // releasePlayer removes this listener before releasing the player.
        if (playbackHelper != null) {
            player.addListener(playbackHelper);
        }

        // The player is prepared, attached to the view, and started at its default position, which
        // for a live stream is the live edge.
        player.prepare();

        localPlayer.setPlayer(player);
        localPlayer.setKeepScreenOn(true);
        player.setPlayWhenReady(true);
        player.seekToDefaultPosition();
        player.play();
    }

    /**
     * Does nothing until setupList has set an adapter.
     */
    public final void refreshList() {
        if (channelList.getAdapter() != null) {
            channelList.getAdapter().notifyDataSetChanged();
        }
    }

    // A keyed channel URL resolved on a worker (ResolveTask): it plays, or the channel shows as failed.
    @Override
    public final void onRequest(ChannelRequest request) {
        // Routes the resolved request to FragmentCallback kind 0, the listener showChannel also
        // hands to StreamResolver.
        new FragmentCallback(this, 0).onRequest(request);
    }

    // Plays the current channel again from the start (after the posted dialog, DispatchTask kind 16).
    public final void reload() {
        if (getActivity() != null) {
            // The old player goes first so showChannel starts with none held.
            releasePlayer();
            showChannel();
        }
    }

    /**
     * Can be called repeatedly: with no player it only clears handler callbacks and reports. The
     * listener is removed before release, and player is nulled so setupList's isPlaying check sees
     * nothing playing. reportWatch(true) runs even when no player existed.
     */
    public final void releasePlayer() {
        mainHandler.removeCallbacks(null);
        if (player != null) {
            if (playbackHelper != null) {
                player.removeListener(playbackHelper);
            }
            player.release();
            player = null;
            localPlayer.setPlayer(null);
        }

        reportWatch(true);

    }

    /**
     * Plays the first stream of channelData, choosing one path in this order: web player,
     * StreamResolver thread, HTML5 launcher, scrape thread, two FragmentTask threads, direct play,
     * and prefixed-URL resolution. Most branches remove their flag from params before passing
     * params on.
     */
    public final void showChannel() {
        if (getActivity() == null || isDetached())
            return;
        if (getActivity() == null)
            return;

        if (channelData == null)
            return;

        // An empty stream list leaves the native player shown but starts nothing.
        List listMap = AppUtils.toList(AppUtils.getStringOr(channelData, Strings.decode(""), Strings.decode("")));

        mainHandler.removeCallbacks(null);

        bottomPlayer.setVisibility(View.GONE);
        enterPlayer.setVisibility(View.VISIBLE);
        webPlayer.setVisibility(View.GONE);
        localPlayer.setVisibility(View.VISIBLE);

        if (listMap.isEmpty())
            return;

        HashMap data = (HashMap) listMap.get(0);

        currentUrl = AppUtils.getStringOr(data, Strings.decode(""), "");
        drmUrl = AppUtils.getStringOr(data, Strings.decode(""), "");
        drmScheme = AppUtils.getStringOr(data, Strings.decode(""), "");
        source = AppUtils.getStringOr(data, Strings.decode(""), "");
        params = ParamParser.getInstance().parse(
                AppUtils.getStringOr(data, Strings.decode(""), "").split(Strings.decode("")));
        String dataUa = AppUtils.getStringOr(data, Strings.decode(""), ParamParser.getInstance().userAgent);

        // The logo key is read and then removed so it does not travel with the stream options.
        String appLogoImg = AppUtils.getStringOrDefault(params, Strings.decode(""), "");

        params.remove(Strings.decode(""));

        // The logo is hidden and loaded with a default image first, then replaced and shown only
        // when the stream names its own image.
        appLogo.setVisibility(View.GONE);
        AppUtils.loadImage(requireActivity(), Strings.decode(""), appLogo);

        if (!appLogoImg.isEmpty()) {
            appLogo.setVisibility(View.VISIBLE);
            AppUtils.loadImage(requireActivity(), appLogoImg, appLogo);
        }

        // User agent fallback: the entry's field (defaulting to ParamParser's), then
        // ParamParser's, then a params key, then a stored pref. For example, an entry without one
        // and an empty ParamParser value fall through to params, then prefs.
        userAgent = dataUa;
        if (userAgent.isEmpty())
            userAgent = ParamParser.getInstance().userAgent;
        if (userAgent.isEmpty()) {
            userAgent = AppUtils.getStringOrDefault(params, Strings.decode(""), userAgent);
        }
        if (userAgent.isEmpty())
            userAgent = prefs.getString(Strings.decode(""), Strings.decode(""));

        String prefPlayer = AppUtils.getStringOrDefault(params, Strings.decode(""), "");

        // Web-player path: the native player is released, the WebView is shown and resumed, and
        // the page load is posted to the UI thread through FragmentCallback kind 7.
        if (prefPlayer.equalsIgnoreCase(Strings.decode("")) || prefPlayer.equalsIgnoreCase(Strings.decode(""))) {
            webPlayer.setVisibility(View.VISIBLE);
            localPlayer.setVisibility(View.GONE);
            releasePlayer();

            if (getActivity() == null || isDetached())
                return;
            if (getActivity() == null)
                return;

            localPlayer.setVisibility(View.GONE);
            webPlayer.setVisibility(View.VISIBLE);
            webPlayer.onResume();
            releasePlayer();

            UiThreadResult.post(requireActivity(), new FragmentCallback(this, 7));

            return;
        }

        if (getActivity() == null || isDetached())
            return;
        localPlayer.setVisibility(View.VISIBLE);
        webPlayer.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);

        // Resolves the stream on a new thread from the current URL, params and user agent; the
        // result returns through FragmentCallback kind 0.
        if (params.containsKey(Strings.decode(""))) {
            params.remove(Strings.decode(""));

            String adCheckUrl = currentUrl;
            String adCheckUa = userAgent;
            Map adCheckParams = params;
            FragmentCallback adCheckListener = new FragmentCallback(this, 0);

            new Thread(new StreamResolver(adCheckUrl, adCheckParams, adCheckUa, adCheckListener, 2)).start();
            return;
        }

        // Launches the stream in the WebView with the named HTML5 URL and the remaining params;
        // the result goes to FragmentCallback kind 5.
        if (params.containsKey(Strings.decode(""))) {
            String html5Url = AppUtils.getStringOrDefault(params, Strings.decode(""), "");
            params.remove(Strings.decode(""));
            String html5Ua = userAgent;
            FragmentCallback html5Listener = new FragmentCallback(this, 5);
            new StreamLauncher().launch(requireActivity(), webPlayer, currentUrl, source,
                    html5Url, html5Ua, params, 0, html5Listener);
            return;
        }

        // Triggered by a marker in the URL or a params key. Builds ChannelRequest kind 14 carrying
        // the URL and remaining params, adds a key from prefs, and runs SwitchRunnable on a new
        // thread that reports to FragmentCallback kind 6.
        boolean proxySniffScrap = currentUrl.contains(Strings.decode("")) || params.containsKey(Strings.decode(""));
        if (proxySniffScrap) {
            params.remove(Strings.decode(""));
            String scrapeUrl = currentUrl;
            Map scrapeParams = params;

            ChannelRequest sphd = new ChannelRequest(14);
            sphd.url = scrapeUrl;
            sphd.headers = scrapeParams;
            String ecdcKey = prefs.getString(Strings.decode(""), "");
            FragmentCallback scrapListener = new FragmentCallback(this, 6);

            new Thread(new SwitchRunnable(sphd, ecdcKey, scrapListener, 19)).start();

            return;
        }

        // Unlike the branches above, these two flags stay in params when their FragmentTask starts
        // on a worker thread.
        if (params.containsKey(Strings.decode(""))) {
            new Thread(new FragmentTask(this, 2)).start();
            return;
        }

        if (params.containsKey(Strings.decode(""))) {
            new Thread(new FragmentTask(this, 3)).start();
            return;
        }

        // URLs without the prefix play directly.
        if (!currentUrl.startsWith(Strings.decode(""))) {
            localPlayer.setVisibility(View.VISIBLE);
            releasePlayer();
            startPlayer();
            return;
        }

        if (getActivity() == null || isDetached())
            return;

        // The prefix is stripped and currentUrl is cleared. A non-blank stored key (trimmed)
        // resolves the stream synchronously and plays it. Otherwise ResolveTask kind 16 resolves
        // it on a worker, and the result reaches onRequest.
        String mcStream = currentUrl.replace(Strings.decode(""), "");
        currentUrl = "";

        String mcKey = prefs.getString(Strings.decode(""), "");
        if (!mcKey.trim().isEmpty()) {
            currentUrl = ChannelResolver.resolve(prefs, mcStream, mcKey.trim());
            releasePlayer();
            startPlayer();
        } else {
            ResolveTask exc = new ResolveTask(16, this, mcStream);
            new Thread(exc).start();
        }
    }

    /**
     * Shows categories as a single-column grid. The adapter gets the list, categoryId, whether
     * tabType matches the favourites type, and the item callback.
     */
    public final void setupList() {

        if (getActivity() == null || isDetached())
            return;
        if (getActivity() == null)
            return;

        getActivity();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);

        channelList.setLayoutManager(manager);
        progressBar.setVisibility(View.GONE);

        // Captured before the adapter is replaced, so switching sections does not interrupt a
        // running stream; autoplay only happens when nothing plays and the list is non-empty.
        boolean plyg = player != null && player.isPlaying();
        channelAdapter.setData(categories, categoryId, tabType.equalsIgnoreCase(Strings.decode("")),
                callback);
        channelList.setAdapter(channelAdapter);

        if (!plyg && !categories.isEmpty()) {
            channelData = (HashMap) categories.get(0);
            useDecodedUrl = false;
            errorText.setText("");
            errorText.setVisibility(View.GONE);
            showChannel();
        }
        refreshList();
    }

    /**
     * Has two cases. If the TabLayout already holds one tab per section, only the first section is
     * reloaded. Otherwise one tab is created per section with its position as view id, and the
     * first tab added is selected. In both cases categories are cleared and the first section's
     * categories are loaded inline or fetched.
     */
    public final void setupTabs() {

        if (getActivity() == null || isDetached())
            return;

        progressBar.setVisibility(View.GONE);

        String categoryUrl;
        String categoryStored;
        String categoryData;

        // Tab and section counts match when tabs were built before, for example on a view
        // re-created with retained tabs.
        if (sectionTabs.getTabCount() > 0 && tabs.size() == sectionTabs.getTabCount()) {
            categoryUrl = AppUtils.getStringValue(Strings.decode(""), (HashMap) tabs.get(0));
            categoryStored = AppUtils.getStringValue(Strings.decode(""), (HashMap) tabs.get(0));
            categoryData = AppUtils.getStringOr((Map) tabs.get(0), Strings.decode(""), Strings.decode(""));

            categories.clear();
            refreshList();

            // A value of up to 4 characters, such as "[]" (length 2), counts as no inline data, so
            // the list is fetched via loadUrl.
            if (categoryData.length() > 4) {
                categories.addAll(AppUtils.toList(categoryData));
                setupList();
            } else {
                loadUrl(categoryUrl, categoryStored);
            }
        } else {
            if (!tabs.isEmpty()) {
                int position = 0;
                for (HashMap section : (ArrayList<HashMap>) tabs) {
                    TabLayout.Tab newTab = sectionTabs.newTab();

                    View tabView = newTab.view;
                    if (tabView != null) {
                        tabView.setId(position);
                    }
                    // The label comes from the first of three keys present, falling back to an
                    // empty string.
                    newTab.setText(AppUtils.getStringOr(section, Strings.decode(""),
                            AppUtils.getStringOr(section, Strings.decode(""),
                                    AppUtils.getStringOr(section, Strings.decode(""), ""))));
                    sectionTabs.addTab(newTab, sectionTabs.getTabCount() == 0);
                    position++;
                }
                categoryUrl = AppUtils.getStringValue(Strings.decode(""), (HashMap) tabs.get(0));
                categoryStored = AppUtils.getStringValue(Strings.decode(""), (HashMap) tabs.get(0));
                categoryData = AppUtils.getStringOr((Map) tabs.get(0), Strings.decode(""), Strings.decode(""));

                categories.clear();
                refreshList();

                if (categoryData.length() > 4) {
                    categories.addAll(AppUtils.toList(categoryData));
                    setupList();
                } else {
                    loadUrl(categoryUrl, categoryStored);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets up app-wide helpers and gives Strings its PrefsStore before this fragment decodes
        // any string. The back-press callback is bound to this fragment's lifecycle, so the
        // dispatcher drops it when the fragment is destroyed.
        super.onCreate(savedInstanceState);

        requireActivity();
        AppInit.init(requireActivity());
        ActivityConfig.apply(requireActivity());
        Strings.init();
        Strings.setPrefs(new PrefsStore(requireContext()));
        ContextInit.init(requireContext());

        channelAdapter = new ChannelAdapter(getActivity());
        intent = requireActivity().getIntent();
        prefs = new PrefsStore(requireContext());
        adHelper = new AdHelper(requireActivity());

        storage = new StorageHelper(requireContext());

        BackPressCallback callbackp = new BackPressCallback(this, 8);

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callbackp);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v;
        int id;
        // Inflated without a parent and bound by hand. Each view is looked up in order with id
        // tracking the current one, so the first missing view throws a NullPointerException naming
        // its resource.
        v = inflater.inflate(R.layout.channels_semi_with, null, false);
        id = R.id.all_cats;
        ImageView imageView;
        imageView = (ImageView) ViewFinder.find(R.id.all_cats, v);
        if (imageView != null) {
            id = R.id.app_logo;
            ImageView imageView2;
            imageView2 = (ImageView) ViewFinder.find(R.id.app_logo, v);
            if (imageView2 != null) {
                id = R.id.bottom_player;
                LinearLayout linearLayout;
                linearLayout = (LinearLayout) ViewFinder.find(R.id.bottom_player, v);
                if (linearLayout != null) {
                    id = R.id.enter_player;
                    LinearLayout linearLayout2;
                    linearLayout2 = (LinearLayout) ViewFinder.find(R.id.enter_player, v);
                    if (linearLayout2 != null) {
                        id = R.id.error;
                        TextView textView;
                        textView = (TextView) ViewFinder.find(R.id.error, v);
                        if (textView != null) {
                            id = R.id.list_1;
                            RecyclerView recyclerView;
                            recyclerView = (RecyclerView) ViewFinder.find(R.id.list_1, v);
                            if (recyclerView != null) {
                                id = R.id.local_player;
                                PlayerView playerView;
                                playerView = (PlayerView) ViewFinder.find(R.id.local_player, v);
                                if (playerView != null) {
                                    id = R.id.progress;
                                    ProgressBar progressBar;
                                    progressBar = (ProgressBar) ViewFinder.find(R.id.progress, v);
                                    if (progressBar != null) {
                                        id = R.id.sections;
                                        TabLayout tabLayout;
                                        tabLayout = (TabLayout) ViewFinder.find(R.id.sections, v);
                                        if (tabLayout != null) {
                                            id = R.id.web_player;
                                            WebView webView;
                                            webView = (WebView) ViewFinder.find(R.id.web_player, v);
                                            if (webView != null) {
                                                this.binding = new ChannelsBinding((RelativeLayout) v, imageView,
                                                        imageView2, linearLayout,
                                                        linearLayout2, textView, recyclerView, playerView, progressBar,
                                                        tabLayout, webView);
                                                return v;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                Strings.decode("").concat(v.getResources().getResourceName(id)));
    }

    /**
     * The player is released before the session closes; a failure while closing is ignored.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releasePlayer();

        try {
            if (playerSession != null) {
                playerSession.close();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releasePlayer();
    }

    /**
     * Clearing currentUrl stops any pending resolution from playing a stale stream; onResume reads
     * it again from channelData through showChannel.
     */
    @Override
    public final void onPause() {
        super.onPause();

        currentUrl = "";
        releasePlayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null)
            showChannel();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks watching as started; onStop and releasePlayer report true.
        reportWatch(false);
    }

    @Override
    public final void onStop() {
        // Same as onPause, plus an extra stop report after release.
        super.onStop();
        currentUrl = "";
        releasePlayer();

        reportWatch(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding's views are copied into fields that every other method uses.
        channelList = binding.list;
        localPlayer = binding.localPlayer;
        webPlayer = binding.webPlayer;
        sectionTabs = binding.sections;
        progressBar = binding.progress;
        errorText = binding.error;
        bottomPlayer = binding.enterPlayer;
        enterPlayer = binding.bottomPlayer;
        allCatsButton = binding.allCats;
        appLogo = binding.appLogo;

        // Both containers hold buttons with the same two ids, so each lookup is scoped to its
        // container.
        bottomWatchAn = bottomPlayer.findViewById(R.id.watch_an);
        bottomWatchAr = bottomPlayer.findViewById(R.id.watch_ar);
        enterWatchAn = enterPlayer.findViewById(R.id.watch_an);
        enterWatchAr = enterPlayer.findViewById(R.id.watch_ar);

        // Listeners, player sizing and data loading all require the launching intent; only the
        // dialog post below runs without it.
        if (intent != null) {

            callback = new FragmentCallback(this, 1);
            allCatsButton.setOnClickListener(new FragmentClickListener(this, 0));
            sectionTabs.addOnTabSelectedListener(new SectionTabListener(this, 2));

            if (getActivity() != null) {

                // ── Size the local player ──
                float dWidth = requireActivity().getResources().getDisplayMetrics().widthPixels;
                float dHeight = requireActivity().getResources().getDisplayMetrics().heightPixels;
                int fWidth = (int) requireActivity().getResources().getDimensionPixelSize(R.dimen.player_with);
                android.widget.FrameLayout.LayoutParams params = null;

                // If player_with exceeds half the screen width, the player uses half the width and
                // the smaller of half width and half height. For example, 1920x1080 with 1200
                // gives 960x540. Otherwise the size is fWidth by fWidth/3, so 600 gives 600x200.
                if (fWidth > dWidth / 2) {
                    int fHeight = (int) Math.min((dWidth / 2), (dHeight / 2));
                    params = new android.widget.FrameLayout.LayoutParams((int) (dWidth / 2), fHeight);
                } else {
                    int fHeight = (int) (fWidth / 3);
                    params = new android.widget.FrameLayout.LayoutParams(fWidth, fHeight);
                }

                params.gravity = Gravity.CENTER;
                localPlayer.setLayoutParams(params);
            }

            FragmentCallback pawlyl = new FragmentCallback(this, 2);
            FragmentCallback dfac = new FragmentCallback(this, 3);

            // PlaybackHelper receives the handler, the error view and FragmentCallback kinds 2 and
            // 3.
            playbackHelper = new PlaybackHelper(mainHandler, errorText, pawlyl, dfac);

            // ── Watch buttons ──
            bottomWatchAr.setOnClickListener(new FragmentClickListener(this, 1));
            // All four watch buttons share FragmentClickListener kind 1.
            bottomWatchAn.setOnClickListener(new FragmentClickListener(this, 1));

            enterWatchAr.setOnClickListener(new FragmentClickListener(this, 1));
            enterWatchAn.setOnClickListener(new FragmentClickListener(this, 1));

            attachFrameClick();

            // ── get Data from Intent ──
            extraId = intent.getStringExtra(Strings.decode(""));
            // Taken from the first of two extras present, else an empty string.
            categoryId = intent.hasExtra(Strings.decode(""))
                    ? AppUtils.safeString(intent.getStringExtra(Strings.decode("")))
                    : intent.hasExtra(Strings.decode(""))
                            ? AppUtils.safeString(intent.getStringExtra(Strings.decode(""))) : "";
            tabType = AppUtils.safeString(intent.getStringExtra(Strings.decode("")));
            String lsToStore = AppUtils.safeString(intent.getStringExtra(Strings.decode("")));

            if (getActivity() != null && !isDetached() && getActivity() != null) {

                // Retained sections are reused; otherwise they are built or fetched, with results
                // going to ChannelsCallback kind 15.
                if (!tabs.isEmpty()) {
                    setupTabs();
                } else {

                    progressBar.setVisibility(View.VISIBLE);
                    ChannelsCallback fastFix = new ChannelsCallback(this, 15);

                    // ── Tabs Setup ──
                    if (tabType.equalsIgnoreCase(Strings.decode(""))) {
                        // Favourites path: tabs are replaced by one section named from
                        // R.string.favorites. Its data is the JSON list stored under categoryId in
                        // a separate PrefsStore. Existing tabs are removed so setupTabs rebuilds
                        // them.
                        if (getActivity() != null && !isDetached()) {
                            PrefsStore cachedData = new PrefsStore(requireContext(), Strings.decode(""));

                            tabs.clear();
                            tabs.add(SectionMaps.create(
                                    getString(R.string.favorites),
                                    AppUtils.toJsonString(AppUtils.toList(
                                            cachedData.getString(categoryId, Strings.decode(""))))));

                            sectionTabs.removeAllTabs();
                            setupTabs();
                        }
                    } else if (!tabType.startsWith(Strings.decode(""))) {
                        // Other tab types use the same three-way routing as loadUrl.
                        new SourceFetcher(getActivity()).fetch(tabType, fastFix, true);
                    } else if (lsToStore.equalsIgnoreCase(Strings.decode(""))) {
                        new SourceReader(fastFix).read(0, tabType);
                    } else {
                        new TaggedHolder(requireActivity()).startDownload(tabType, fastFix, true);
                    }
                }
            }
        }

        // The dialog is created even without an intent and handed, through a main-thread post and
        // DelayedTask, to DispatchTask kind 16.
        AlertDialog exc = new AlertDialog.Builder(requireActivity()).create();

        AppUtils.mainHandler.post(new DelayedTask(new DispatchTask(16, this, exc), 21));
    }
}
