/*
 * Feeds notification messages into FireNotifs and checks where its handling ends, by capturing
 * what the service's catch prints to System.err. It also checks the text limit in
 * NotificationBuilder.decodeText, and how CallbackDispatcher turns an error code in a token answer
 * into an IOException message. Each receive call sets up a fresh service through Robolectric.
 */
package com.ixviren.tv.app.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import unnamed.CallbackDispatcher;
import unnamed.MetadataCodec;
import unnamed.NotificationBuilder;

@RunWith(RobolectricTestRunner.class)
public class FireNotifsTest {
    /** Runs a notification message through the service and returns what its catch printed. */
    private static String receive(String title, String body) {
        Bundle data = new Bundle();
        // The gcm.n.* keys make RemoteMessage treat the bundle as a notification message carrying
        // a title and, optionally, a body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        if (body != null) {
            data.putString("gcm.n.body", body);
        }
        FireNotifs service = Robolectric.setupService(FireNotifs.class);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flushing stream, so a printed stack trace is already in the buffer when it is read.
        System.setErr(new PrintStream(printed, true));
        try {
            service.onMessageReceived(new RemoteMessage(data));
        } finally {
            // Restored in finally so that a throw cannot leave later tests writing into this
            // buffer.
            System.setErr(err);
        }
        return printed.toString();
    }

    @Test
    public void aMessageWithTitleAndBodyEndsInTheCodesOwnCatch() {
        // the notification service is asked for under its hidden name (""): none, and the catch ends it
        String printed = receive("Goal", "1 - 0");
        // printStackTrace writes the exception class first, so the output must start with it.
        assertTrue(printed, printed.startsWith("java.lang.NullPointerException"));
        assertTrue(printed, printed.contains("NotificationManager.createNotificationChannel"));
        assertTrue(printed, printed.contains("at " + FireNotifs.class.getName() + ".onMessageReceived"));
    }

    @Test
    public void aMessageWithoutABodyStopsAtTheFirstCheck() {
        // Nothing is printed: the handler leaves before reaching the code that fails.
        assertEquals("", receive("Goal", null));
    }

    @Test
    public void decodeTextLimitsALongText() {
        String text = "x".repeat(6000);
        // 6000 characters are cut to 5120, while a shorter text comes back unchanged.
        assertEquals(5120, NotificationBuilder.decodeText(text).length());
        assertEquals("short", NotificationBuilder.decodeText("short"));
    }

    @Test
    public void theServicesResetCodeReadsAsAnInstanceIdReset() throws Exception {
        // the token request's answer, as the messaging service gives it: an error code in "error"
        for (String[] answer : new String[][] {{"RST", "INSTANCE_ID_RESET"}, {"PHONE_REGISTRATION_ERROR", "PHONE_REGISTRATION_ERROR"}}) {
            Bundle bundle = new Bundle();
            bundle.putString("error", answer[0]);
            try {
                // Tasks.forResult gives an already completed task, so then throws at once;
                // reaching fail means no exception came.
                new CallbackDispatcher(new MetadataCodec(), 0).then(Tasks.forResult(bundle));
                fail();
            } catch (IOException e) {
                assertEquals(answer[1], e.getMessage());
            }
        }
    }
}
