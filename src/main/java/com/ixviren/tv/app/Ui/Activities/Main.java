/*
 * Shows the app's main screen. onCreate checks by hand that each required view exists, builds the
 * bottom tabs and drawer, then wires up language choices, drawer cards, ads, push messaging,
 * consent and the update check. restart() relaunches this activity with the current tab and drawer
 * state as extras, and onCreate reads them back before it would fall through to the saved-movie
 * prompt. onPause and onResume work as a pair: the connectivity receiver and the update listener
 * are removed on pause and restored on resume. The interstitial is shown or loaded only on the
 * first resume of each instance.
 */
package com.ixviren.tv.app.Ui.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;
import com.ixviren.tv.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.AdCallback;
import unnamed.AdHelper;
import unnamed.AppContextProvider;
import unnamed.AppInit;
import unnamed.AppUtils;
import unnamed.ClickActionListener;
import unnamed.ConnectivityCallback;
import unnamed.ConsentParams;
import unnamed.ContextHolder;
import unnamed.DelayedTask;
import unnamed.DialogTask;
import unnamed.DispatchTask;
import unnamed.ErrorListener;
import unnamed.ErrorLogger;
import unnamed.FragmentSwitcher;
import unnamed.DeviceId;
import unnamed.InstallException;
import unnamed.InterstitialHelper;
import unnamed.LiveTvFragment;
import unnamed.MatchesFragment;
import unnamed.MenuAdapter2;
import unnamed.MenuItemData;
import unnamed.MetadataCodec;
import unnamed.MoviesFragment;
import unnamed.Navigator;
import unnamed.PrefsStore;
import unnamed.ReceiverWrapper;
import unnamed.SeriesFragment;
import unnamed.Strings;
import unnamed.TopicSubscriber;
import unnamed.TypeDelegate;
import unnamed.UpdateCallback;
import unnamed.UpdateComponent;
import unnamed.UpdateListener;
import unnamed.UpdateManager;
import unnamed.UpdateManagerFactory;
import unnamed.UpdateRequest;
import unnamed.UpdateSession;
import unnamed.UpdateTransport;
import unnamed.ViewFinder;

public class Main extends BaseActivity {
    /**
     * Final, so the same object is added in onResume and removed in onPause. Removal works only
     * because it is that same instance.
     */
    public final UpdateListener updateListener = new UpdateListener(this);

    public DrawerLayout drawerLayout;
    public ImageView openDrawerButton;
    public ImageView refreshButton;
    public MetadataCodec binding;
    public BottomNavigationView bottomNav;
    public CheckedTextView englishCheck;
    public CardView channelsCard;
    public CardView moviesCard;
    public CardView seriesCard;
    public CardView radioCard;
    public PrefsStore prefs;
    public CheckedTextView arabicCheck;
    public CheckedTextView frenchCheck;
    public TypeDelegate networkHelper;
    /**
     * Stays true until the first onResume of this instance, so the interstitial logic runs once
     * per instance.
     */
    public boolean firstResume = true;

    public UpdateManager appUpdateManager;
    public ConsentInformation consentInformation;
    public InterstitialHelper adManager;
    public AdHelper bannerHelper;

    @Override
    public final void onBackPressed() {
        // Back acts in three stages. An open drawer closes first. Any tab other than live TV goes
        // back to live TV. Only from live TV, with the drawer shut, does finishAffinity close the
        // task's activities.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        if (bottomNav.getSelectedItemId() != R.id.live_tv) {
            bottomNav.setSelectedItemId(R.id.live_tv);
            return;
        }
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deviceId = DeviceId.of(Main.this);
        // The device id is written to a Firestore document. Any failure is swallowed so startup
        // carries on.
        try {
            Map<String, String> map = new HashMap<>();
            map.put(Strings.get(""), deviceId);
            FirebaseFirestore.getInstance()
                    .collection(Strings.get(""))
                    .document(Strings.get("") + Strings.get("").replace(Strings.get(""), ""))
                    .set(map);
        } catch (Throwable ignored) {
        }

        prefs = new PrefsStore(this);
        networkHelper = new TypeDelegate(this, 20);
        bannerHelper = new AdHelper(this);
        adManager = new InterstitialHelper(this);

        View root = getLayoutInflater().inflate(R.layout.main, null, false);
        MetadataCodec inflated = null;
        // missingId is moved forward just before each lookup, so when a lookup fails it still
        // names that view. For example, if main_drawer is absent, missingId holds R.id.main_drawer
        // when the exception below is built.
        int missingId = R.id.ad_view;
        LinearLayout adView = (LinearLayout) ViewFinder.find(R.id.ad_view, root);
        if (adView != null) {
            DrawerLayout rootDrawer = (DrawerLayout) root;
            missingId = R.id.fragment_placeholder;
            if (ViewFinder.find(R.id.fragment_placeholder, root) != null) {
                missingId = R.id.main_drawer;
                LinearLayout drawerContent = (LinearLayout) ViewFinder.find(R.id.main_drawer, root);
                if (drawerContent != null) {
                    missingId = R.id.main_open_drawer;
                    ImageView openDrawer = (ImageView) ViewFinder.find(R.id.main_open_drawer, root);
                    if (openDrawer != null) {
                        missingId = R.id.main_refresh;
                        ImageView refresh = (ImageView) ViewFinder.find(R.id.main_refresh, root);
                        if (refresh != null) {
                            missingId = R.id.nav_bar;
                            BottomNavigationView navBar = (BottomNavigationView) ViewFinder.find(R.id.nav_bar, root);
                            if (navBar != null) {
                                inflated = new MetadataCodec(rootDrawer, adView, rootDrawer, drawerContent,
                                        openDrawer, refresh, navBar);
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        if (inflated == null) {
            // getResourceName returns the package-qualified name, so the message says exactly
            // which view is missing.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException(Strings.get("").concat(resourceName));
        }
        binding = inflated;
        // The content is set only after every required view has been found.
        setContentView(root);

        //InitViews
        bottomNav = (BottomNavigationView) binding.navBar;
        drawerLayout = (DrawerLayout) binding.drawer;
        openDrawerButton = (ImageView) binding.openDrawer;
        refreshButton = (ImageView) binding.refresh;
        View nestedDrawer = (LinearLayout) binding.drawerPanel;
        RecyclerView mainDrawer = nestedDrawer.findViewById(R.id.drawer_list);
        arabicCheck = nestedDrawer.findViewById(R.id.ar);
        englishCheck = nestedDrawer.findViewById(R.id.en);
        frenchCheck = nestedDrawer.findViewById(R.id.fr);
        channelsCard = nestedDrawer.findViewById(R.id.channels);
        moviesCard = nestedDrawer.findViewById(R.id.movies);
        seriesCard = nestedDrawer.findViewById(R.id.series);
        radioCard = nestedDrawer.findViewById(R.id.radio);

        //Nav bar
        Menu menu = bottomNav.getMenu();
        // The menu is cleared first, so its items come only from navList, in the order live TV,
        // matches, movies, series.
        menu.clear();
        ArrayList<MenuItemData> navList = new ArrayList<>();

        // Each tab's fragment is created here but not kept
        MenuItemData liveTvItem = new MenuItemData();
        new LiveTvFragment();
        liveTvItem.id = R.id.live_tv;
        liveTvItem.icon = R.drawable.ic_live_tv;
        liveTvItem.title = getString(R.string.live_tv);
        navList.add(liveTvItem);

        MenuItemData matchesItem = new MenuItemData();
        new MatchesFragment();
        matchesItem.id = R.id.matches;
        matchesItem.icon = R.drawable.ic_matches;
        matchesItem.title = getString(R.string.matches);
        navList.add(matchesItem);

        MenuItemData moviesItem = new MenuItemData();
        new MoviesFragment();
        moviesItem.id = R.id.movies;
        moviesItem.icon = R.drawable.ic_movies;
        moviesItem.title = getString(R.string.movies);
        navList.add(moviesItem);

        MenuItemData seriesItem = new MenuItemData();
        new SeriesFragment();
        seriesItem.id = R.id.series;
        seriesItem.icon = R.drawable.ic_series;
        seriesItem.title = getString(R.string.series);
        navList.add(seriesItem);

        for (MenuItemData menuItem : navList) {
            menu.add(Menu.NONE, menuItem.id, Menu.NONE, menuItem.title).setIcon(menuItem.icon);
        }

        // Live TV is selected as the default. The int extra handled below can replace it with
        // another tab.
        FragmentSwitcher.select(getSupportFragmentManager(), bottomNav, R.id.live_tv);

        mainDrawer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mainDrawer.setAdapter(new MenuAdapter2(this, true));

        openDrawerButton.setOnClickListener((v) -> {
            drawerLayout.openDrawer(GravityCompat.START);
        });

        // The drawer reopens only when this boolean extra is present and true. restart() puts the
        // drawer state in a boolean extra.
        if (getIntent().hasExtra(Strings.get(""))) {
            if (getIntent().getBooleanExtra(Strings.get(""), false)) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        }

        if (getIntent().hasExtra(Strings.get(""))) {
            // When the int tab extra is present, the saved-movie flow below is skipped. A missing
            // value defaults to 0.
            int id = getIntent().getIntExtra(Strings.get(""), 0);
            FragmentSwitcher.select(getSupportFragmentManager(), bottomNav, id);

        } else {
            // A stored movie id, title and image decide what happens. If the id and title are both
            // non-empty and a stored flag is true, Navigator opens the movie at once. If the id
            // and title are set but the flag is false, a confirm dialog appears. If either is
            // empty, nothing happens.
            String movieId = prefs.getString(Strings.get(""), "");
            String movieTitle = prefs.getString(Strings.get(""), "");
            String img = prefs.getString(Strings.get(""), "");

            if (!movieId.isEmpty() && !movieTitle.isEmpty() &&
                    ((SharedPreferences) prefs.preferences).getBoolean(prefs.keyFor(Strings.get("")), false)) {

                Navigator.navigate(this, movieId, movieTitle, img);
            } else {
                if (!movieId.isEmpty() && !movieTitle.isEmpty()) {

                    final Dialog dialog = new Dialog(Main.this);

                    LayoutInflater inflater =
                            (LayoutInflater) getSystemService(Strings.get(""));
                    View dialogView = inflater.inflate(R.layout.simple_dialog, null);
                    TextView login_title = (TextView) dialogView
                            .findViewById(R.id.dialog_title);
                    TextView login_message = (TextView) dialogView
                            .findViewById(R.id.dialog_message);
                    Button ok = (Button) dialogView.findViewById(R.id.dialog_button_ok);
                    Button cancel = (Button) dialogView
                            .findViewById(R.id.dialog_button_cancel);
                    ok.setText(android.R.string.ok);
                    cancel.setVisibility(View.VISIBLE);
                    login_title.setText(
                            prefs.getString(Strings.get(""), ""));
                    login_message.setText(
                            prefs.getString(Strings.get(""), ""));
                    try {
                        // requestFeature must run before setContentView, because Android rejects
                        // it once content has been added. Failures are ignored so the dialog still
                        // shows.
                        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                    } catch (Exception ignored) {
                    }
                    try {
                        // ColorDrawable(0) is fully transparent, so only the dialog layout's own
                        // background shows.
                        dialog.getWindow().getDecorView().setBackground(new ColorDrawable(0));
                    } catch (Exception ignored) {
                    }
                    // The width is fixed at 500 pixels and the height wraps the content.
                    dialog.setContentView(dialogView, new ViewGroup.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.show();
                    cancel.setOnClickListener((v) -> {
                        dialog.dismiss();
                    });
                    // OK hands the image, the dialog and this activity to ClickActionListener.
                    // Cancel only dismisses the dialog.
                    ok.setOnClickListener(new ClickActionListener(img, dialog, this, 1));
                }
            }
        }

        //Initialise locales
        englishCheck.setChecked(prefs.getInt(Strings.get(""), 2) == 2);
        arabicCheck.setChecked(prefs.getInt(Strings.get(""), 2) == 1);
        frenchCheck.setChecked(prefs.getInt(Strings.get(""), 2) == 3);

        // Each language choice stores its value and then restarts. For example, tapping French
        // stores 3 and relaunches with the same tab and drawer state.
        englishCheck.setOnClickListener((v) -> {
            prefs.putInt(Strings.get(""), 2);
            restart();
        });

        frenchCheck.setOnClickListener((v) -> {
            prefs.putInt(Strings.get(""), 3);
            restart();
        });

        arabicCheck.setOnClickListener((v) -> {
            prefs.putInt(Strings.get(""), 1);
            restart();
        });

        // Refresh relaunches the activity and keeps the current tab and drawer state.
        refreshButton.setOnClickListener((v) -> {
            restart();
        });

        Strings.saveSession(this, prefs.getString(Strings.get(""), ""),
                prefs.getString(Strings.get(""), ""),
                prefs.getString(Strings.get(""), ""),
                ((SharedPreferences) prefs.preferences).getBoolean(prefs.keyFor(Strings.get("")), false));

        // The receiver must be set before start(). onPause unregisters it and onResume calls
        // start() again.
        networkHelper.receiver = new ReceiverWrapper(new ConnectivityCallback(this, 12));
        networkHelper.start();

        radioCard.setOnClickListener((v) -> {
            // The radio screen is started with FLAG_ACTIVITY_NEW_TASK.
            startActivity(new Intent(this, Radios.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });

        channelsCard.setOnClickListener((v) -> {
            // Each card opens Frags through openFragment with a type and a title. The channels
            // card passes a null id.
            openFragment(null, Strings.get(""), Strings.get(""));
        });

        moviesCard.setOnClickListener((v) -> {
            openFragment("category_id", Strings.get(""),
                    Strings.get(""));
        });

        seriesCard.setOnClickListener((v) -> {
            openFragment("category_id", Strings.get(""),
                    Strings.get(""));
        });

        bannerHelper.loadBanner((LinearLayout) binding.adContainer);

        String topic = new PrefsStore(this).getString(Strings.get(""), "");
        // OneSignal is set up only when a non-empty app id is stored. Logcat gets verbose logging
        // and on-screen alerts are turned off.
        if (!topic.isEmpty()) {
            OneSignal.initWithContext(this);
            OneSignal.setAppId(topic);
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        }

        FirebaseMessaging messaging;
        // The instance is fetched under the class lock. onSuccessTask hands the token to
        // TopicSubscriber only if fetching the token succeeds.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        messaging.getToken().onSuccessTask(new TopicSubscriber(Strings.get(""), 4));

        ConsentParams params = new ConsentParams();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The consent status is refreshed. UpdateCallback runs on success and ErrorListener runs
        // on failure.
        consentInformation.requestConsentInfoUpdate(this, params,
                new UpdateCallback(Main.this), new ErrorListener(10));

        //Privacy dialog
        final AlertDialog privacyDialog = new AlertDialog.Builder(this).create();
        // Both dialogs are created now but shown later by tasks posted to the main handler. The
        // privacy one is wrapped in a DelayedTask.
        AppUtils.mainHandler.post(new DelayedTask(new DispatchTask(4, Main.this, privacyDialog), 21));

        //InitInterstitial
        final AlertDialog adDialog = new AlertDialog.Builder(Main.this).create();
        AppUtils.mainHandler.post(new DialogTask(Main.this, adDialog, false, 8));

        UpdateComponent component;
        synchronized (UpdateManagerFactory.class) {
            // One UpdateComponent is created lazily under the factory's class lock, so concurrent
            // callers share it. The application context is preferred so the component doesn't hold
            // this activity, with the activity as the fallback.
            if (UpdateManagerFactory.component == null) {
                Context applicationContext = getApplicationContext();
                UpdateManagerFactory.component = new UpdateComponent(
                        new ContextHolder(applicationContext == null ? this : applicationContext, 3));
            }
            component = UpdateManagerFactory.component;
        }
        appUpdateManager = (UpdateManager) ((AppContextProvider) component.managerProvider).get();

        // Asks the update service for this package's update info
        UpdateSession session = appUpdateManager.session;
        String packageName = appUpdateManager.context.getPackageName();
        UpdateTransport transport = session.transport;
        Task task;
        // Without a transport, the request fails at once with InstallException(-9), logged only if
        // the tag allows error logging. Otherwise a request is posted to the transport's handler
        // and the task completes through the TaskCompletionSource.
        if (transport == null) {
            ErrorLogger logger = UpdateSession.logger;
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", ErrorLogger.format(logger.tag, "onError(%d)", args));
            }
            task = Tasks.forException(new InstallException(-9));
        } else {
            UpdateSession.logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            UpdateRequest request = new UpdateRequest(session, source, packageName, source);
            UpdateRequest dispatched = new UpdateRequest(transport, source, source, request, 2);
            transport.handler().post(dispatched);
            task = source.getTask();
        }
        // Only a successful result reaches UpdateCallback.
        task.addOnSuccessListener(new UpdateCallback(this));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The receiver is unregistered only if one was set.
        if (networkHelper.receiver != null) {
            ((AppCompatActivity) networkHelper.host).unregisterReceiver((ReceiverWrapper) networkHelper.receiver);
        }
        // This takes the same lock as onResume, so adding and removing the listener never
        // interleave.
        synchronized (appUpdateManager) {
            appUpdateManager.listeners.remove(updateListener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each time this screen returns to the foreground, a stored string is cleared and Frags is
        // marked inactive.
        prefs.putString(Strings.get(""), "");
        Frags.active = false;

        networkHelper.start();

        if (firstResume) {
            // An interstitial that is already loaded is shown with an AdCallback attached.
            // Otherwise one is loaded.
            if (InterstitialHelper.interstitialAd != null) {
                InterstitialHelper.interstitialAd.setFullScreenContentCallback(new AdCallback(adManager, 1));
                InterstitialHelper.interstitialAd.show(adManager.activity);
            } else {
                adManager.load();
            }
            // firstResume belongs to each instance, so a new instance made by restart() runs this
            // block again.
            firstResume = false;
        }

        synchronized (appUpdateManager) {
            appUpdateManager.listeners.add(updateListener);
        }

    }

    /**
     * Relaunches Main with the selected tab id and the drawer's open state as extras, then
     * finishes this instance so only the new one stays. Any error is swallowed.
     */
    public final void restart() {
        try {
            startActivity(new Intent(this, Main.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .putExtra(Strings.get(""), bottomNav.getSelectedItemId())
                    .putExtra(Strings.get(""),
                            drawerLayout.isDrawerOpen(GravityCompat.START)));
            finish();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Starts Frags with a fixed extra plus the given type, title and id. The id may be null.
     */
    public final void openFragment(String id, String type, String title) {
        startActivity(new Intent(this, Frags.class)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra(Strings.get(""), Strings.get(""))
                .putExtra(Strings.get(""), type)
                .putExtra(Strings.get(""), title)
                .putExtra(Strings.get(""), id));
    }

}
