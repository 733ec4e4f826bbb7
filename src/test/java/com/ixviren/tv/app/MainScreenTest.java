/*
 * Robolectric tests of Splash and Main. Each test starts Main through main() or an
 * ActivityController, drives its widgets and the main looper, and then checks the intents started,
 * the fragment in the placeholder, stored values, toasts and logs. nextStarted lets three seconds
 * of delayed posts run before it takes the next started intent.
 */
package com.ixviren.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.view.GravityCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixviren.tv.app.Ui.Activities.Frags;
import com.ixviren.tv.app.Ui.Activities.Main;
import com.ixviren.tv.app.Ui.Activities.Radios;
import com.ixviren.tv.app.Ui.Activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.LiveTvFragment;
import unnamed.MatchesFragment;
import unnamed.MenuAdapter2;
import unnamed.PrefsStore;

/**
 * Splash and Main as the app joins them. Main runs create/start/resume without the drawer's layout
 * pass, which stops in MenuAdapter2 (see theFirstLayoutPassStopsInTheDrawerAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * This runs before every test because Robolectric gives each test a fresh Application, and
     * Firebase has to be initialized in each one.
     */
    @Before
    public void firebaseStarted() {
        // Splash starts Firebase (AppInit.init) before Main is ever shown
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    private static Main main(Intent intent) {
        Main main = Robolectric.buildActivity(Main.class, intent).create().start().resume().get();
        // idle runs what the lifecycle calls posted, such as fragment commits, before the caller
        // looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent nextStarted() {
        // The intent queue is read once after the idle, so the result is null if nothing was
        // started in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashHandsOnToMain() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // After one second Splash has not moved on yet, so its hand-off falls due later, within
        // the three seconds nextStarted adds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(splash.isFinishing());
        Intent next = nextStarted();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theTabsSwitchFragmentsAndBackWalksHome() {
        Main main = main(null);
        // Main opens on the Live TV fragment with four items in the bottom navigation.
        assertEquals(4, main.bottomNav.getMenu().size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof LiveTvFragment);
        main.bottomNav.setSelectedItemId(R.id.matches);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof MatchesFragment);
        // Back from another tab returns to Live TV instead of closing Main. Only the second back,
        // from Live TV, finishes it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.live_tv, main.bottomNav.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof LiveTvFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // with the drawer open, back goes to the drawer and leaves the tab (the drawer's closing
        // animation needs layout passes, which stop in the drawer's adapter)
        Main other = main(null);
        // A fresh Main is built because the first one is finishing. The movies tab is chosen
        // before the drawer opens, so the check after back can tell a kept tab from a reset one.
        other.bottomNav.setSelectedItemId(R.id.movies);
        other.openDrawerButton.performClick();
        assertTrue(other.drawerLayout.isDrawerOpen(GravityCompat.START));
        // This back only closes the drawer: the tab stays on movies and Main does not finish.
        other.onBackPressed();
        assertEquals(R.id.movies, other.bottomNav.getSelectedItemId());
        assertFalse(other.isFinishing());
    }

    @Test
    public void theUpdateListenerIsHeldOnlyWhileMainIsInFront() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume();
        Main main = controller.get();
        // Resume registers updateListener with appUpdateManager and pause removes it, so the
        // listener set holds it only while Main is resumed.
        assertTrue(main.appUpdateManager.listeners.contains(main.updateListener));
        controller.pause();
        assertFalse(main.appUpdateManager.listeners.contains(main.updateListener));
        // A second resume adds it back, which shows that registration happens on every resume and
        // not just once.
        controller.resume();
        assertTrue(main.appUpdateManager.listeners.contains(main.updateListener));
    }

    @Test
    public void aLanguageChoiceStoresItsNumberAndMainComesBackUp() {
        Main main = main(null);
        // Clicking the French check box stores its number and restarts Main, which finishes and
        // starts itself again.
        main.frenchCheck.performClick();
        assertEquals(3, new PrefsStore(main).getInt("", 2));
        assertTrue(main.isFinishing());
        Intent restart = nextStarted();
        assertEquals(Main.class.getName(), restart.getComponent().getClassName());
        // create alone is enough for the check boxes to show the stored choice.
        Main again = Robolectric.buildActivity(Main.class, restart).create().get();
        assertTrue(again.frenchCheck.isChecked());
        assertFalse(again.englishCheck.isChecked());
    }

    @Test
    public void refreshBringsMainBackUpAfterAResume() {
        Main main = main(null);
        main.bottomNav.setSelectedItemId(R.id.series);
        // The refresh button finishes Main and starts it again, as the language choice does.
        main.refreshButton.performClick();
        assertTrue(main.isFinishing());
        Intent restart = nextStarted();
        assertEquals(Main.class.getName(), restart.getComponent().getClassName());
        // the tab and the drawer flag share the key "": the flag (false) wins, and the tab reads as Live TV
        Main again = main(restart);
        assertFalse(again.isFinishing());
        // After the restart the drawer is closed and the placeholder holds Live TV, whatever tab
        // was chosen before.
        assertFalse(again.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof LiveTvFragment);
    }

    @Test
    public void eachCardOpensItsScreen() {
        Main main = main(null);
        // This first call clears any intent Main started on its own, so each card's intent is the
        // next one read.
        nextStarted();
        main.radioCard.performClick();
        assertEquals(Radios.class.getName(), nextStarted().getComponent().getClassName());
        main.channelsCard.performClick();
        // The radio card opens Radios, while the channels, movies and series cards all open Frags.
        assertEquals(Frags.class.getName(), nextStarted().getComponent().getClassName());
        main.moviesCard.performClick();
        assertEquals(Frags.class.getName(), nextStarted().getComponent().getClassName());
        main.seriesCard.performClick();
        assertEquals(Frags.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLostConnectionIsToldWhileMainRunsAndNotOnceItPauses() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the broadcast that follows look like a lost connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(controller.get().getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        // The toast count is kept so the test can show that no new toast appears once Main is
        // paused.
        int shown = ShadowToast.shownToastCount();
        controller.pause();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void theLastMovieResumesWithItsFlagElseItsDialogStopsAtTheInflater() {
        Context app = RuntimeEnvironment.getApplication();
        // id, title and image share the key ""; the flag lives under keyFor("")
        new PrefsStore(app).putString("", "m7");
        ((SharedPreferences) new PrefsStore(app).preferences).edit().putBoolean(new PrefsStore(app).keyFor(""), true).commit();
        // With the flag true, Main resumes the stored movie by starting Frags with the stored id
        // as an extra.
        main(null);
        // The application's queue of started intents is read directly here, without the idle that
        // nextStarted adds.
        Intent resumed = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(Frags.class.getName(), resumed.getComponent().getClassName());
        assertEquals("m7", resumed.getStringExtra(""));

        new PrefsStore(app).putString("", "m7");
        ((SharedPreferences) new PrefsStore(app).preferences).edit().putBoolean(new PrefsStore(app).keyFor(""), false).commit();
        try {
            // the dialog inflates through getSystemService(""), which is null
            Robolectric.buildActivity(Main.class).create();
            fail();
        } catch (NullPointerException stop) {
            // The top frame is Main.onCreate, so the null comes straight from Main's own code and
            // not from the framework.
            assertEquals(Main.class.getName(), stop.getStackTrace()[0].getClassName());
            assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void theDeviceIdWriteReachesTheStore() {
        // The value goes into Robolectric's settings provider, where Main reads it as the device
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1c3");
        main(null);
        // collection "" and document "" under their hidden names, the id under the key ""
        assertEquals("d3v1c3", FirebaseFirestore.getInstance().documents.get("/").get(""));
    }

    @Test
    public void theFirstResumeAsksForAnInterstitialThatNoAdFills() {
        ShadowLog.clear();
        Main main = main(null);
        // Main clears firstResume on its first resume, and that resume is the one that asked for
        // the interstitial.
        assertFalse(main.firstResume);
        // Exactly one line is logged under InterstitialHelper, and it carries the result code 2.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialHelper").size());
        assertEquals("interstitial result 2", ShadowLog.getLogsForTag("InterstitialHelper").get(0).msg);
    }

    @Test
    public void theFirstLayoutPassStopsInTheDrawerAdapter() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume();
        try {
            // the drawer's adapter inflates through getSystemService(""), which is null
            controller.visible();
            // visible() attaches the window, and the idle runs the first layout pass, in which
            // RecyclerView creates the drawer's first rows.
            shadowOf(Looper.getMainLooper()).idle();
            fail();
        } catch (NullPointerException stop) {
            StackTraceElement top = stop.getStackTrace()[0];
            // The top frame is checked so that a null thrown anywhere else in the pass does not
            // make the test pass.
            assertEquals(MenuAdapter2.class.getName(), top.getClassName());
            assertEquals("onCreateViewHolder", top.getMethodName());
        }
    }
}
