/*
 * Checks that build() copies the builder's set fields into a TrackFormat and leaves every other
 * field at its default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormatBuilderTest {
    @Test
    public void aBuiltFormatCarriesTheBuildersFields() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "video/avc";
        builder.width = 1280;
        builder.height = 720;
        builder.bitrate = 2_500_000;
        builder.language = "en";
        TrackFormat format = builder.build();
        // This change comes after build(), so it must not reach the built format, which still
        // reports a width of 1280.
        builder.width = 640;

        assertEquals("video/avc", format.sampleMimeType);
        assertEquals(1280, format.width);
        assertEquals(720, format.height);
        assertEquals(2_500_000, format.bitrate);
        assertEquals("en", format.language);
        // the fields left alone keep the builder's defaults
        assertEquals(-1, format.sampleRate);
        assertEquals(Long.MAX_VALUE, format.subsampleOffsetUs);
        assertTrue(format.accessibilityChannel.isEmpty());
    }
}
