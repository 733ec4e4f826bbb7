/*
 * Checks the path from Main's radio card to a playing station, with the station list and the audio
 * both served by a local MockWebServer. Both responses are queued before anything runs. The Radios
 * intent that Main starts is captured and rebuilt by Robolectric. The test then runs the main
 * looper until the list fills, and again until the player reports playing.
 */
package com.ixviren.tv.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.FirebaseApp;
import com.ixviren.tv.app.Ui.Activities.Main;
import com.ixviren.tv.app.Ui.Activities.Radios;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class RadiosTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** One second of silence as a 16-bit mono 8 kHz WAV file. */
    private static Buffer wav() {
        // One second at 8000 samples per second, one channel and two bytes per sample: 8000 × 1 ×
        // 2 = 16000 bytes.
        int data = 16000;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: RIFF size 36 + 16000 = 16036 (the file length minus 8), fmt
        // chunk size 16, PCM format 1, one channel, 8000 Hz, byte rate 16000, block align 2, 16
        // bits, then the data size.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        // ByteBuffer.allocate zero-fills, so the samples after the 44-byte header are silence, and
        // array() hands over all 16044 bytes whatever the buffer's position.
        return new Buffer().write(b.array());
    }

    @Test
    public void radioCardOpensRadiosAndAStationPlaysFromThisMachine() throws Exception {
        String stream = server.url("/station.wav").toString();
        // MockWebServer answers in queue order, so the list must be queued ahead of the audio it
        // points to.
        server.enqueue(new MockResponse().setBody("{\"\": [\"" + stream + "\"]}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "audio/wav").setBody(wav()));
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // Splash starts it before Main
        Main main = Robolectric.buildActivity(Main.class).create().start().resume().get();
        main.radioCard.performClick();
        // Robolectric records the started intent instead of launching it; the test builds Radios
        // from that intent itself.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Radios.class.getName(), opened.getComponent().getClassName());
        // saved after Main is up: Main reads the same key "" as a pending movie, whose dialog stops at getSystemService("")
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("", server.url("/radios").toString());

        Radios radios = Robolectric.buildActivity(Radios.class, opened).setup().get();
        ListView list = radios.findViewById(R.id.radios_list);
        // Up to 300 rounds of 10 ms; each idle runs whatever a worker posted back to the main
        // thread.
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getChildCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // idleFor also moves the paused looper's clock on by 50 ms each round, so the player's
        // delayed callbacks get to run.
        for (int i = 0; i < 300 && !radios.player.isPlaying(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(radios.player.isPlaying());
        // takeRequest returns requests in arrival order: first the list, then the stream it named.
        assertEquals("/radios", server.takeRequest().getPath());
        assertEquals("/station.wav", server.takeRequest().getPath());
        assertEquals(View.VISIBLE, radios.nowPlaying.getVisibility());
        assertEquals(stream, radios.nowPlaying.getText().toString());
    }
}
