/*
 * Checks how the app wires CrashReporter in as the default uncaught exception handler at startup.
 */
package com.ixviren.tv.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CrashReporter;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startingTheAppPutsTheCrashReporterInFrontOfTheOldHandler() {
        App app = (App) RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        // Robolectric runs the Application's onCreate before the test body, so the handler is
        // already in place here.
        assertTrue(installed instanceof CrashReporter);
        // onCreate ran to its end after the handler: a second start wraps the first reporter
        app.onCreate();
        // The second reporter's previous must be the first one, which shows each start chains onto
        // the existing handler instead of replacing it.
        assertSame(installed, ((CrashReporter) Thread.getDefaultUncaughtExceptionHandler()).previous);
    }
}
