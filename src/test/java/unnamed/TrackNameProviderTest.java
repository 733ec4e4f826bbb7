/*
 * Checks under Robolectric, using the app's real resources, that a video format with only MIME
 * type, width and height set is labelled as its width and height around a multiplication sign.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.Format;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackNameProviderTest {
    @Test
    public void aVideoTrackIsNamedWidthByHeight() {
        TrackNameProvider names = new TrackNameProvider(RuntimeEnvironment.getApplication().getResources());
        Format video = new Format.Builder().setSampleMimeType("video/avc").setWidth(1920).setHeight(1080).build();
        assertEquals("1920 × 1080", names.buildLabel(video));
    }
}
