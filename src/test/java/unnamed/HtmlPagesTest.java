/*
 * Checks the HTML and fetch helpers a source scraper relies on. These cover selecting items,
 * attributes, siblings and text from a parsed page, fetching with extra headers, reading a body
 * even on an error status, posting a form, pulling media links out of text into numbered items,
 * and building page URLs. HTTP calls go to a local mock server whose queued responses are used in
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** The HTML layer as SearchResultBuilder walks a source page, and the fetches it makes. */
public class HtmlPagesTest {
    private static final String PAGE = "<div class='grid'>"
            + "<a class='it' title='One' href='/one'><img data-src='1.jpg'><span class='d'>first</span></a>"
            + "<a class='it' title='Two' href='/two'><span class='d'>second</span></a></div>"
            + "<ul><li class='cur' data-page='1' data-last='3'>1</li><li><a href='/p2'>2</a></li></ul>";

    @Test
    public void walksItemsThumbnailsAndTheNextPageAsTheScraperDoes() {
        DocumentSource page = DocumentParser.parse(PAGE, "http://localhost/");
        ArrayList<String> seen = new ArrayList<>();
        for (DomNode item : page.select("a.it")) {
            ElementRef thumb = item.selectFirst("img");
            seen.add(item.attr("title") + item.attr("href") + item.select(".d").text()
                    + (thumb == null ? "-" : thumb.getAttribute("data-src")));
        }
        assertEquals("[One/onefirst1.jpg, Two/twosecond-]", seen.toString());
        ElementRef current = page.selectFirst("li.cur");
        assertEquals("3", current.getAttribute("data-last"));
        // nextSibling moves from the current pager item to the next li, whose link holds the next
        // page's path.
        assertEquals("/p2", current.nextSibling().selectFirst("a").getAttribute("href"));
        // The last li has no next sibling, so null marks the end of the pager.
        assertNull(page.selectFirst("li:last-child").nextSibling());
        assertEquals(" first", " " + page.selectFirst(".d").textContent());
        // html() writes attributes with double quotes even though the source used single ones.
        assertEquals(true, page.html().contains("data-page=\"1\""));
    }

    @Test
    public void aRemotePageSendsItsNamedHeadersAndFallsBackToThePlainBody() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setHeader("Content-Type", "text/html").setBody("<p>hi</p>"));
            server.enqueue(new MockResponse().setResponseCode(404).setBody("gone"));
            server.enqueue(new MockResponse().setResponseCode(404).setBody("gone"));
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Referer", "http://origin/");
            headers.put("", "hidden");
            RemotePage page = RemotePage.open(server.url("/a").toString(), null);
            page.headers = headers;
            assertEquals(true, page.text().contains("<p>hi</p>"));
            // The Referer was set on page.headers after open() and is still sent, so the request
            // is only made once text() reads the page.
            assertEquals("http://origin/", server.takeRequest().getHeader("Referer"));
            // On an error status text() throws instead of returning the body, while plainText()
            // still gives the body of the 404.
            RemotePage missing = RemotePage.open(server.url("/b").toString(), null);
            try {
                missing.text();
                fail("an error status was read as a page");
            } catch (IOException expected) {
                // TaggedHolder.extractText then reads the plain body
            }
            assertEquals("gone", missing.plainText());
        }
    }

    @Test
    public void renderPostsTheFormWithItsHeaders() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("<iframe src='http://x/1.m3u8'>"));
            PageFetch engine = new PageFetch(server.url("/ajax").toString(), null);
            engine.params = new HashMap();
            engine.params.put("X-Requested-With", "XMLHttpRequest");
            engine.params.put("", "");
            HashMap form = new HashMap();
            form.put("post", "12");
            assertEquals("<iframe src='http://x/1.m3u8'>", engine.render(form));
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            // The form map goes out url-encoded as the POST body, and the entries of params go out
            // as request headers.
            assertEquals("post=12", request.getBody().readUtf8());
            assertEquals("XMLHttpRequest", request.getHeader("X-Requested-With"));
            server.enqueue(new MockResponse().setResponseCode(500).setBody("no"));
            // An error status such as 500 makes render return an empty string rather than throw.
            assertEquals("", engine.render(form));
        }
    }

    @Test
    public void theChunkerMakesAnItemOfEachLinkNumberedOn() {
        // Both the bare link and the quoted link are found, and each becomes one item.
        ArrayList items = new TextChunker().buildItems("a http://h/1.m3u8 b 'http://h/2.mp4' c", "pic", "Server ", 2, new HashMap());
        assertEquals(2, items.size());
        // every key is hidden (""): the last value put, the headers, is what a map holds
        assertEquals(new HashMap(), ((HashMap) items.get(1)).get(""));
        // Text with no link gives an empty list, not an error.
        assertEquals(0, new TextChunker().buildItems("no links", "pic", "", 0, new HashMap()).size());
    }

    @Test
    public void urlsTakeTheirPageAndResolvePaths() {
        // append puts ? before the query when the URL has none and & otherwise.
        assertEquals("http://h/list?page=2", UrlBuilder.append("http://h/list", "page=2"));
        assertEquals("http://h/list?q=a&page=2", UrlBuilder.append("http://h/list?q=a", "page=2"));
        // A path starting with / keeps only the scheme and host of the base, so /api/search is
        // dropped.
        assertEquals("http://h/watch/7", UrlBuilder.buildUrl("http://h/api/search", "/watch/7"));
        // With an empty base the path comes back unchanged.
        assertEquals("7", UrlBuilder.buildUrl("", "7"));
    }
}
