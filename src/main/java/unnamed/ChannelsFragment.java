/*
 * Lists channels grouped under section tabs and plays the selected one, either in a Media3
 * ExoPlayer shown in a PlayerView or in a WebView. onViewCreated reads the activity intent and
 * fetches the source, or builds a single favorites tab. The loaded tabs flow through loadTabs into
 * showCategories, or into loadSource for a remote fetch. showCategories starts the first channel
 * if nothing is playing. startPlayback copies the first entry of currentChannelData into the
 * shared fields _url, drmUrl, drmScheme, referer, params and userAgent, then picks a route: a
 * worker or resolver, the web player, or release followed by preparePlayer. Lifecycle callbacks
 * release the player, and onResume starts it again.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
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

public class ChannelsFragment extends Fragment implements RequestCallback {
    public Intent activityIntent;
    /**
     * Main-thread handler shared with PlaybackHelper and used for the 500 ms retry in
     * attachMenuButton.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PrefsStore prefs;
    public FragmentCallback channelCallback;
    public RecyclerView channelList;
    public ExoPlayer exoPlayer;
    public AdHelper adHelper;
    public StorageHelper storageHelper;
    public ChannelsBinding binding;
    public ChannelAdapter channelAdapter;
    /**
     * Channel maps currently given to channelAdapter; showCategories auto-plays index 0 when no
     * player is running.
     */
    public final ArrayList<HashMap> categories = new ArrayList<>();
    /**
     * One map per section tab, in tab order; loadTabs sets each tab view's id to its index here.
     */
    public final ArrayList<HashMap> tabs = new ArrayList<>();
    public final HashMap channelMap = new HashMap<>();

    /**
     * Options and headers parsed per channel in startPlayback; startPlayback and preparePlayer
     * remove marker keys from it, so by the time the data source gets it, only headers remain.
     */
    public Map params = new HashMap<>();
    /**
     * Channel whose list startPlayback reads; only the list's first entry is played.
     */
    public HashMap currentChannelData = new HashMap<>();
    public String extraText = "";
    public String categoryId = "";
    public String sourceType = "";
    public String referer = "";
    /**
     * URL handed to the player; onPause and onStop blank it, and startPlayback sets it again from
     * currentChannelData.
     */
    public String _url = "";
    public String drmUrl = "";
    public String drmScheme = "";
    public String userAgent = "";

    public int counter = 0;

    public PlayerView localPlayerView;
    public WebView webPlayer;
    public TabLayout sectionTabs;
    public ProgressBar progressBar;
    public TextView errorText;
    public ImageView allCatsButton;

    public CardView enterWatchArCard;
    public CardView enterWatchAnCard;
    public CardView bottomWatchArCard;
    public CardView bottomWatchAnCard;
    public LinearLayout enterPlayer;
    public LinearLayout bottomPlayer;
    public ImageView appLogo;

    /**
     * When true, preparePlayer passes StreamTypes.detect(_url) as the media item's MIME type;
     * showCategories sets it to false before auto-play.
     */
    public boolean convertUrl = false;
    public PlayerSession playerSession;
    public PlaybackHelper playbackHelper;

    // Retries every 500 ms until the activity's anchor view exists, then attaches the click listener.
    public final void attachMenuButton() {
        // A detached fragment has no activity, so this check also ends the retry chain once the
        // fragment leaves.
        if (getActivity() != null) {
            View anchorView = Frags.anchorView;
            if (anchorView == null) {
                FragmentTask retry = new FragmentTask(this, 2);
                handler.postDelayed(retry, 500L);
                return;
            }
            anchorView.setOnClickListener(new FragmentClickListener(this, 1));
        }
    }

    /**
     * Sends the session a message built around the flag: release and onStop pass true, onStart
     * passes false. Every Throwable is swallowed, so lifecycle callbacks never fail here.
     */
    public final void notifySession(boolean flag) {
        try {
            PlayerSession session = this.playerSession;
            if (session != null) {
                session.send(Strings.get("") + flag + Strings.get(""));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Fetches one tab's channel data and delivers it to ChannelsCallback kind 20. Sources without
     * the prefix go to SourceFetcher. Prefixed sources go either to SourceReader in mode 1 or to a
     * TaggedHolder download, depending on sourceKind. The initial load in onViewCreated uses mode
     * 0 and a different callback.
     */
    public final void loadSource(String source, String sourceKind) {
        if (getActivity() != null) {
            ChannelsCallback callback = new ChannelsCallback(this, 20);
            progressBar.setVisibility(View.VISIBLE);

            if (!source.startsWith(Strings.get(""))) {
                new SourceFetcher(getActivity()).fetch(source, callback, true);
            } else {
                if (sourceKind.equalsIgnoreCase(Strings.get(""))) {
                    new SourceReader(callback).read(1, source);
                } else {
                    new TaggedHolder(requireActivity()).startDownload(source, callback, true);
                }
            }
        }
    }

    /**
     * Builds a brand-new ExoPlayer from the fields startPlayback filled and starts it at once. It
     * never releases an old player, so callers call release() first, as startPlayback and reload
     * do. Keys read here are removed from params, which keeps them out of the request headers.
     */
    public final void preparePlayer() {
        if (getActivity() != null && !isDetached()) {

            // A marker key is swapped for the device's real user agent, computed by DeviceUtils.
            if (params.containsKey(Strings.get(""))) {
                params.remove(Strings.get(""));
                params.put(Strings.get(""), DeviceUtils.userAgent(requireContext()));
            }

            // This key only drives sessionFlag for PlayerFactory; it is removed whether or not it
            // was present.
            boolean sessionFlag = params.containsKey(Strings.get(""));
            params.remove(Strings.get(""));

            DataSource.Factory sourceFactory;

            // One marker selects HeaderSourceFactory, which also gets two lists split from stored
            // preferences. Otherwise DefaultConfig is used. Both get userAgent and whatever
            // headers remain in params.
            if (params.containsKey(Strings.get(""))) {
                params.remove(Strings.get(""));
                HeaderSourceFactory headerFactory = new HeaderSourceFactory();
                sourceFactory = headerFactory;
                headerFactory.userAgent = userAgent;
                headerFactory.primaryList = prefs.getString(Strings.get(""), "").split(Strings.get(""));
                headerFactory.secondaryList = prefs.getString(Strings.get(""), "").split(Strings.get(""));
                headerFactory.enabled = true;
                headerFactory.properties.set(params);
            } else {
                DefaultConfig defaultFactory = new DefaultConfig(0);
                sourceFactory = defaultFactory;
                defaultFactory.userAgent = userAgent;
                defaultFactory.enabled = true;
                defaultFactory.properties.set(params);
            }

            // DefaultDataSource.Factory handles local schemes itself and sends network URIs to the
            // HTTP-level factory chosen above.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(requireContext(), sourceFactory);
            ExoPlayer.Builder builder = new ExoPlayer.Builder(requireContext());

            // A DASH source is used only when the DRM scheme is recognized and a license URL
            // exists. If createDrm returns null, the DASH source is still used, just without a DRM
            // provider.
            if (AppUtils.isKnownValue(drmScheme) && !drmUrl.isEmpty()) {
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
                dashFactory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy());

                DrmSessionManager drm = DrmUtils.createDrm(drmUrl, drmScheme, dataSourceFactory);
                if (drm != null)
                    dashFactory.setDrmSessionManagerProvider(new CallbackDispatcher(drm, 25));

                builder.setMediaSourceFactory(dashFactory);
            } else {
                DefaultMediaSourceFactory progressiveFactory = new DefaultMediaSourceFactory(dataSourceFactory);

                if (AppUtils.isKnownValue(drmScheme) && !drmUrl.isEmpty()) {
                    DrmSessionManager drm = DrmUtils.createDrm(drmUrl, drmScheme, dataSourceFactory);
                    if (drm != null)
                        progressiveFactory.setDrmSessionManagerProvider(new CallbackDispatcher(drm, 25));
                }

                builder.setMediaSourceFactory(progressiveFactory);
            }

            builder.setRenderersFactory(AppUtils.createDownloaderBuilder(requireContext()));

            Context applicationContext = null;
            if (getActivity() != null)
                applicationContext = requireActivity().getApplicationContext();
            // The map keys go to setInitialBitrateEstimate as network types. Key 0 gets 1,000,000
            // bits per second; the other seven keys get Long.MIN_VALUE + 1.
            HashMap hashMap = new HashMap(8);
            hashMap.put(0, 1000000L);
            hashMap.put(2, -9223372036854775807L);
            hashMap.put(3, -9223372036854775807L);
            hashMap.put(4, -9223372036854775807L);
            hashMap.put(5, -9223372036854775807L);
            hashMap.put(10, -9223372036854775807L);
            hashMap.put(9, -9223372036854775807L);
            hashMap.put(7, -9223372036854775807L);
            DefaultBandwidthMeter.Builder bandwidth = new DefaultBandwidthMeter.Builder(applicationContext);
            for (Object estimate : hashMap.entrySet()) {
                bandwidth.setInitialBitrateEstimate((Integer) ((Map.Entry) estimate).getKey(), (Long) ((Map.Entry) estimate).getValue());
            }
            builder.setBandwidthMeter(bandwidth.build());
            // The new player is stored before PlayerFactory runs, so release() can find it even if
            // the code below throws.
            exoPlayer = builder.build();
            String playUrl;

            // PlayerFactory is built only for its side effects, and the session is then read from
            // its static field. If construction or prepareUrl throws, the raw _url is played and
            // playerSession is left as it was.
            try {
                new PlayerFactory(requireActivity(), exoPlayer, sessionFlag);
                playerSession = PlayerFactory.session;
                playUrl = PlayerFactory.prepareUrl(_url, playerSession, sessionFlag);
            } catch (Throwable th) {
                playUrl = _url;
            }

            // A null URL gives a media item with no URI and no MIME hint.
            Uri parse = playUrl == null ? null : Uri.parse(playUrl);
            String typeHint = convertUrl ? StreamTypes.detect(_url) : null;
            ExoPlayer player = exoPlayer;
            MediaItem.Builder location = new MediaItem.Builder().setMediaId("");
            if (parse != null)
                location.setUri(parse).setMimeType(typeHint);
            player.setMediaItem(location.build());

            PlaybackHelper helper = playbackHelper;
            if (helper != null) {
                // PlaybackHelper reports errors and status through the callbacks passed in
                // onViewCreated; release() detaches it before releasing the player.
                exoPlayer.addListener(helper);
            }

            AudioAttributes audioConfig = AudioAttributes.DEFAULT;
            exoPlayer.setAudioAttributes(audioConfig, true);

            localPlayerView.setPlayer(exoPlayer);
            localPlayerView.setKeepScreenOn(true);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.prepare();
            exoPlayer.play();
        }
    }

    /**
     * Does nothing until showCategories has set an adapter; it then redraws every row.
     */
    public final void refreshList() {
        if (this.channelList.getAdapter() != null) {
            this.channelList.getAdapter().notifyDataSetChanged();
        }
    }

    // A keyed channel URL resolved on a worker (ResolveTask): it plays, or the channel shows as failed.
    @Override
    public final void onRequest(ChannelRequest request) {
        new FragmentCallback(this, 5).onRequest(request);
    }

    // Plays the current channel again from the start (after the posted dialog, DispatchTask kind 8).
    public final void reload() {
        if (getActivity() != null) {
            release();
            startPlayback();
        }
    }

    /**
     * Tears down the current player, if any, and clears the view so preparePlayer can build a
     * fresh one. With no player, it only notifies the session. It runs on pause, stop, detach and
     * destroy, and before every new preparePlayer.
     */
    public final void release() {
        this.handler.removeCallbacks(null);
        ExoPlayer exoPlayer2 = exoPlayer;
        if (exoPlayer2 != null) {
            PlaybackHelper helper = playbackHelper;
            if (helper != null) {
                exoPlayer2.removeListener(helper);
            }
            exoPlayer.release();
            exoPlayer = null;
            localPlayerView.setPlayer(null);
        }

        notifySession(true);
    }

    /**
     * Plays currentChannelData by copying its first entry into the shared fields and picking a
     * route. An empty list switches the layout to the bottom player but plays nothing. Most routes
     * end in release() plus preparePlayer. Worker routes report back through FragmentCallback or
     * FragmentTask.
     */
    public final void startPlayback() {
        if (getActivity() != null && !isDetached() && getActivity() != null) {
            if (this.currentChannelData != null) {
                List data_ = AppUtils.toList(AppUtils.getStringOr(currentChannelData, Strings.get(""), Strings.get("")));

                this.handler.removeCallbacks(null);

                enterPlayer.setVisibility(View.GONE);
                bottomPlayer.setVisibility(View.VISIBLE);

                webPlayer.setVisibility(View.GONE);
                localPlayerView.setVisibility(View.VISIBLE);

                AppUtils.reset();
                // Only entry 0 is used; any other entries in the channel's list are ignored here.
                if (!data_.isEmpty()) {
                    HashMap entry = (HashMap) data_.get(0);
                    _url = AppUtils.getStringOr(entry, Strings.get(""), "");
                    drmUrl = AppUtils.getStringOr(entry, Strings.get(""), "");
                    drmScheme = AppUtils.getStringOr(entry, Strings.get(""), "");
                    referer = AppUtils.getStringOr(entry, Strings.get(""), "");
                    // The entry's options string is split and parsed into params, which replaces
                    // the previous channel's map.
                    params = ParamParser.getInstance().parse(AppUtils.getStringOr(entry, Strings.get(""), "").split(Strings.get("")));
                    // The user agent falls back in order: entry value, ParamParser default, a
                    // params value, then stored preferences. Each later step runs only while the
                    // result is still empty.
                    userAgent = AppUtils.getStringOr(entry, Strings.get(""), ParamParser.getInstance().userAgent);
                    userAgent = userAgent.isEmpty() ? ParamParser.getInstance().userAgent : userAgent;
                    userAgent = userAgent.isEmpty() ? AppUtils.getStringOrDefault(params, Strings.get(""), userAgent) : userAgent;
                    userAgent = userAgent.isEmpty() ? prefs.getString(Strings.get(""), Strings.get("")) : userAgent;
                    // The logo URL is pulled out of params so it is not sent as a header. The
                    // default logo loads while the view is hidden, and the view is shown only when
                    // a channel logo exists.
                    String imageUrl = AppUtils.getStringOrDefault(params, Strings.get(""), "");
                    params.remove(Strings.get(""));
                    appLogo.setVisibility(View.GONE);
                    AppUtils.loadImage(requireActivity(), Strings.get(""), appLogo);
                    if (!imageUrl.isEmpty()) {
                        appLogo.setVisibility(View.VISIBLE);
                        AppUtils.loadImage(requireActivity(), imageUrl, appLogo);
                    }

                    // If this params value matches neither of the two modes, the native player
                    // path runs. A match jumps to the web-player path further down.
                    if (!AppUtils.getStringOrDefault(params, Strings.get(""), "").equalsIgnoreCase(Strings.get("")) && !AppUtils.getStringOrDefault(params, Strings.get(""), "").equalsIgnoreCase(Strings.get(""))) {

                        if (getActivity() == null || isDetached()) return;

                        localPlayerView.setVisibility(View.VISIBLE);
                        webPlayer.setVisibility(View.GONE);
                        errorText.setVisibility(View.GONE);

                        // This marker sends the URL to StreamResolver on a new thread. Its result
                        // arrives at FragmentCallback kind 5, the same handler onRequest uses.
                        if (params.containsKey(Strings.get(""))) {
                            params.remove(Strings.get(""));
                            new Thread(new StreamResolver(_url, params, userAgent, new FragmentCallback(this, 5), 2)).start();
                            return;
                        }
                        // The option value and the remaining params go to StreamLauncher, which
                        // loads into webPlayer; its result goes to FragmentCallback kind 6.
                        if (params.containsKey(Strings.get(""))) {
                            String option = AppUtils.getStringOrDefault(params, Strings.get(""), "");
                            params.remove(Strings.get(""));
                            new StreamLauncher().launch(requireActivity(), webPlayer, _url, referer, option, userAgent, params, 0, new FragmentCallback(this, 6));
                            return;
                        }

                        // A URL containing the marker substring, or params holding the marker key,
                        // skips this block and goes to the SwitchRunnable request below.
                        if (!_url.contains(Strings.get("")) && !params.containsKey(Strings.get(""))) {
                            if (params.containsKey(Strings.get(""))) {
                                new Thread(new FragmentTask(this, 3)).start();
                                return;
                            }

                            if (params.containsKey(Strings.get(""))) {
                                new Thread(new FragmentTask(this, 4)).start();
                                return;
                            }
                            // For a prefixed URL, the prefix is stripped and _url is blanked until
                            // resolved. With a stored key, ChannelResolver resolves on this thread
                            // and playback starts. Without one, ResolveTask resolves on a worker
                            // and reports through onRequest.
                            if (_url.startsWith(Strings.get(""))) {
                                String rawUrl = _url.replace(Strings.get(""), "");
                                _url = "";
                                String key = prefs.getString(Strings.get(""), "");
                                if (!key.trim().isEmpty()) {
                                    _url = ChannelResolver.resolve(prefs, rawUrl, key.trim());
                                    release();
                                    preparePlayer();
                                    return;
                                }
                                new Thread(new ResolveTask(15, this, rawUrl)).start();
                                return;
                            }
                            // A plain URL with no markers plays directly.
                            localPlayerView.setVisibility(View.VISIBLE);
                            release();
                            preparePlayer();
                            return;
                        }

                        // The URL and remaining params are packed into a ChannelRequest and
                        // handed, with a stored preference, to SwitchRunnable on a worker; the
                        // result goes to FragmentCallback kind 7.
                        params.remove(Strings.get(""));
                        ChannelRequest request = new ChannelRequest(14);
                        request.url = _url;
                        request.headers = params;
                        new Thread(new SwitchRunnable(request, prefs.getString(Strings.get(""), ""), new FragmentCallback(this, 7), 19)).start();
                        return;
                    }

                    // Web-player path: the native player is released and hidden, and
                    // FragmentCallback kind 4 is posted to the UI thread to load the page.
                    params.remove(Strings.get(""));
                    webPlayer.setVisibility(View.VISIBLE);
                    localPlayerView.setVisibility(View.GONE);
                    release();

                    if (getActivity() != null) {

                        localPlayerView.setVisibility(View.GONE);
                        webPlayer.setVisibility(View.VISIBLE);

                        webPlayer.onResume();
                        release();
                        UiThreadResult.post(requireActivity(), new FragmentCallback(this, 4));
                    }
                }
            }
        }
    }

    /**
     * Shows categories in a single-column list. Playback starts with the first category only when
     * no player is playing, so reloading a tab during playback does not switch channels. An empty
     * list shows nothing and starts nothing.
     */
    public final void showCategories() {
        if (getActivity() != null) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);

            channelList.setLayoutManager(manager);
            progressBar.setVisibility(View.GONE);
            boolean isPlaying = exoPlayer != null && exoPlayer.isPlaying();
            channelAdapter.setData(categories, categoryId, sourceType.equalsIgnoreCase(Strings.get("")), channelCallback);
            channelList.setAdapter(channelAdapter);
            if (!isPlaying) {
                if (!categories.isEmpty()) {
                    currentChannelData = categories.get(0);
                    convertUrl = false;
                    errorText.setText("");
                    errorText.setVisibility(View.GONE);
                    startPlayback();
                }
            }
            refreshList();
        }
    }

    /**
     * Loads the first tab's content. If the tabs already exist and match the tabs list in count,
     * only the content reloads. Otherwise one TabLayout tab is created per map, and the first one
     * added is selected.
     */
    public final void loadTabs() {
        if (getActivity() != null && !isDetached()) {
            progressBar.setVisibility(View.GONE);

            if (sectionTabs.getTabCount() > 0 && tabs.size() == sectionTabs.getTabCount()) {
                String lastSourceType = AppUtils.getStringValue(Strings.get(""), tabs.get(0));
                String sourceKind = AppUtils.getStringValue(Strings.get(""), tabs.get(0));
                String cid = AppUtils.getStringOr(tabs.get(0), Strings.get(""), Strings.get(""));

                categories.clear();
                refreshList();

                // A value longer than four characters is parsed as inline channel data. Anything
                // shorter, including an empty value, is fetched through loadSource using the tab's
                // source and kind.
                if (cid.length() > 4) {
                    categories.addAll(AppUtils.toList(cid));
                    showCategories();
                } else {
                    loadSource(lastSourceType, sourceKind);
                }
                return;
            }

            if (!tabs.isEmpty()) {
                int tabIndex = 0;
                for (HashMap tab : tabs) {
                    TabLayout.Tab newTab = sectionTabs.newTab();
                    newTab.view.setId(tabIndex);
                    // The tab title falls back through three keys, ending with an empty string.
                    newTab.setText(AppUtils.getStringOr(tab, Strings.get(""), AppUtils.getStringOr(tab, Strings.get(""), AppUtils.getStringOr(tab, Strings.get(""), ""))));
                    sectionTabs.addTab(newTab, sectionTabs.getTabCount() == 0);
                    tabIndex++;
                }

                String lastSourceType = AppUtils.getStringValue(Strings.get(""), tabs.get(0));
                String sourceKind = AppUtils.getStringValue(Strings.get(""), tabs.get(0));
                String cid = AppUtils.getStringOr(tabs.get(0), Strings.get(""), "");

                categories.clear();
                refreshList();

                if (cid.length() > 4) {
                    categories.addAll(AppUtils.toList(cid));
                    showCategories();
                } else {
                    loadSource(lastSourceType, sourceKind);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requireActivity();
        Handler mainHandler = AppUtils.mainHandler;
        AppInit.init(requireActivity());
        Strings.init();
        Strings.setPrefs(new PrefsStore(requireContext()));
        ContextInit.init(requireContext());
        ActivityConfig.apply(requireActivity());

        channelAdapter = new ChannelAdapter(getActivity());
        prefs = new PrefsStore(requireActivity());
        activityIntent = requireActivity().getIntent();

        adHelper = new AdHelper(requireActivity());
        storageHelper = new StorageHelper(requireContext());

        BackPressCallback backPressCallback = new BackPressCallback(this, 3);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the root's layout parameters come from the container when
        // the fragment manager attaches it.
        View inflate = layoutInflater.inflate(R.layout.channels_all_with, null, false);
        // i1 always holds the id being looked up, so the exception below names the first view the
        // layout lacks.
        int i1 = R.id.all_cats;
        ImageView all_cats = (ImageView) ViewFinder.find(R.id.all_cats, inflate);
        if (all_cats != null) {
            i1 = R.id.app_logo;
            ImageView appLogo = (ImageView) ViewFinder.find(R.id.app_logo, inflate);
            if (appLogo != null) {
                i1 = R.id.bottom_player;
                LinearLayout bottom_player = (LinearLayout) ViewFinder.find(R.id.bottom_player, inflate);
                if (bottom_player != null) {
                    i1 = R.id.enter_player;
                    LinearLayout enter_player = (LinearLayout) ViewFinder.find(R.id.enter_player, inflate);
                    if (enter_player != null) {
                        i1 = R.id.error;
                        TextView error = (TextView) ViewFinder.find(R.id.error, inflate);
                        if (error != null) {
                            i1 = R.id.list_1;
                            RecyclerView list_1 = (RecyclerView) ViewFinder.find(R.id.list_1, inflate);
                            if (list_1 != null) {
                                i1 = R.id.local_player;
                                PlayerView local_player = (PlayerView) ViewFinder.find(R.id.local_player, inflate);
                                if (local_player != null) {
                                    i1 = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewFinder.find(R.id.progress, inflate);
                                    if (progress != null) {
                                        i1 = R.id.sections;
                                        TabLayout sections = (TabLayout) ViewFinder.find(R.id.sections, inflate);
                                        if (sections != null) {
                                            i1 = R.id.web_player;
                                            WebView web_player = (WebView) ViewFinder.find(R.id.web_player, inflate);
                                            if (web_player != null) {
                                                // The binding is kept so onViewCreated can copy each
                                                // view into a field.
                                                binding = new ChannelsBinding((RelativeLayout) inflate, all_cats, appLogo, bottom_player, enter_player, error, list_1, local_player, progress, sections, web_player);
                                                return (RelativeLayout) inflate;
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
        throw new NullPointerException(Strings.get("").concat(inflate.getResources().getResourceName(i1)));
    }

    @Override
    public final void onDestroy() {
        // After releasing the player, the PlayerSession is closed, and any error from closing is
        // swallowed.
        super.onDestroy();

        release();

        try {
            PlayerSession session = this.playerSession;
            if (session != null) {
                session.close();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing _url keeps a paused fragment from replaying a stale address; onResume rebuilds
        // it through startPlayback.
        _url = "";
        release();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (getActivity() != null) {
            startPlayback();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        notifySession(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        _url = "";
        release();
        notifySession(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        channelList = binding.list;
        localPlayerView = binding.localPlayer;
        webPlayer = binding.webPlayer;
        sectionTabs = binding.sections;
        progressBar = binding.progress;
        errorText = binding.error;
        allCatsButton = binding.allCats;
        enterPlayer = binding.enterPlayer;
        bottomPlayer = binding.bottomPlayer;
        appLogo = binding.appLogo;

        // The entry and bottom player layouts each hold their own pair of watch cards under the
        // same ids, so each layout is searched separately.
        enterWatchAnCard = (CardView) enterPlayer.findViewById(R.id.watch_an);
        enterWatchArCard = (CardView) enterPlayer.findViewById(R.id.watch_ar);

        bottomWatchAnCard = (CardView) bottomPlayer.findViewById(R.id.watch_an);
        bottomWatchArCard = (CardView) bottomPlayer.findViewById(R.id.watch_ar);

        if (activityIntent != null) {
            channelCallback = new FragmentCallback(this, 0);
            allCatsButton.setOnClickListener(new FragmentClickListener(this, 0));

            sectionTabs.addOnTabSelectedListener(new SectionTabListener(this, 0));

            FragmentCallback errorCallback = new FragmentCallback(this, 1);

            TextView textView = this.errorText;
            FragmentCallback statusCallback = new FragmentCallback(this, 2);

            Handler handler = this.handler;
            // PlaybackHelper writes to errorText and reports through FragmentCallback kinds 1 and
            // 2 on the main handler.
            this.playbackHelper = new PlaybackHelper(handler, textView, errorCallback, statusCallback);

            // All four watch cards share FragmentClickListener kind 2.
            enterWatchArCard.setOnClickListener(new FragmentClickListener(this, 2));

            enterWatchAnCard.setOnClickListener(new FragmentClickListener(this, 2));

            bottomWatchArCard.setOnClickListener(new FragmentClickListener(this, 2));

            bottomWatchAnCard.setOnClickListener(new FragmentClickListener(this, 2));

            attachMenuButton();

            this.extraText = this.activityIntent.hasExtra(Strings.get("")) ? this.activityIntent.getStringExtra(Strings.get("")) : "";

            String categoryValue = "";
            // The category id comes from the first extra if present, else the second, else stays
            // empty.
            if (this.activityIntent.hasExtra(Strings.get(""))) {
                categoryValue = AppUtils.safeString(this.activityIntent.getStringExtra(Strings.get("")));
            } else if (this.activityIntent.hasExtra(Strings.get(""))) {
                categoryValue = AppUtils.safeString(this.activityIntent.getStringExtra(Strings.get("")));
            }
            this.categoryId = categoryValue;

            this.sourceType = AppUtils.safeString(this.activityIntent.getStringExtra(Strings.get("")));
            String sourceKind = AppUtils.safeString(this.activityIntent.getStringExtra(Strings.get("")));
            String source = this.sourceType;

            if (getActivity() != null) {
                // A non-empty tabs list means the fragment kept its state while the view was
                // recreated, so the existing tabs are reused without a new fetch.
                if (!tabs.isEmpty()) {
                    loadTabs();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    ObfuscatedDispatcher lp = new ObfuscatedDispatcher(this, 19);

                    // The favorites source builds one tab from a separate preferences store keyed
                    // by categoryId, clears the existing tabs, then reuses loadTabs.
                    if (source.equalsIgnoreCase(Strings.get(""))) {
                        if (getActivity() != null) {
                            PrefsStore favoritesStore = new PrefsStore(requireContext(), Strings.get(""));
                            tabs.clear();
                            tabs.add(SectionMaps.create(getString(R.string.favorites), AppUtils.toJsonString(AppUtils.toList(favoritesStore.getString(categoryId, Strings.get(""))))));
                            sectionTabs.removeAllTabs();
                            loadTabs();
                        }
                    } else {
                        if (!source.startsWith(Strings.get(""))) {
                            FragmentActivity activity = getActivity();
                            new SourceFetcher(activity).fetch(source, lp, true);
                        } else {
                            if (sourceKind != null && sourceKind.equalsIgnoreCase(Strings.get(""))) {
                                new SourceReader(lp).read(0, source);
                            } else {
                                FragmentActivity activity = requireActivity();
                                new TaggedHolder(activity).startDownload(source, lp, true);
                            }
                        }
                    }
                }
            }
        }

        FragmentActivity requireActivity1 = requireActivity();
        // A bare dialog is created here and handed to DispatchTask kind 8, which is posted to the
        // main handler wrapped in DelayedTask 21.
        AlertDialog create = new AlertDialog.Builder(requireActivity1).create();

        Handler mainHandler = AppUtils.mainHandler;
        DispatchTask task = new DispatchTask(8, this, create);
        Runnable taskRunnable = new DelayedTask(task, 21);
        mainHandler.post(taskRunnable);
    }

}
