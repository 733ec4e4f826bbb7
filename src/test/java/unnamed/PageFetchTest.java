/*
 * Checks PageFetch against a local MockWebServer. A successful fetch returns the response body
 * unchanged and sends the caller's headers. A 500 status, or an address that cannot be requested,
 * yields an empty string instead of an exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class PageFetchTest {
    @Test
    public void getsTheBodyWithTheHeaders() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"\":[]}"));
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Test", "1");
            assertEquals("{\"\":[]}", PageFetch.create(server.url("/standings").toString(), headers).execute());
            // takeRequest returns the one request the fetch sent, so the header is checked as it
            // actually went over the wire.
            assertEquals("1", server.takeRequest().getHeader("X-Test"));
        }
    }

    @Test
    public void failuresAnswerEmptyText() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(500).setBody("oops"));
            assertEquals("", PageFetch.create(server.url("/").toString(), null).execute());
        }
        // an empty address (a hidden one at run time) fails the same way
        assertEquals("", PageFetch.create("", null).execute());
    }
}
