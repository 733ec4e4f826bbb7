/*
 * Walks a parsed page the way a fixtures scrape does, going from a day block to each league and
 * then to each match link and reading attributes, joined text and image sources. It also shows how
 * a missing element and an empty selector are reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

public class DomNodeTest {
    private static final String PAGE = "<div class='day'><div class='league' title='Cup'>"
            + "<a class='m' id='7'><span class='t'>A</span><span class='t'>B</span><img src='x.png'></a>"
            + "<a class='m' id='8'><img><img src='y.png'></a></div></div>";

    @Test
    public void walksGroupsAndItemsAsTheFixturesScrapeDoes() {
        DomNode day = DocumentParser.parse(PAGE, "").findFirst(".day");
        ArrayList<String> seen = new ArrayList<>();
        for (DomNode league : day.findAll(".league")) {
            for (DomNode match : league.findAll("a.m")) {
                seen.add(league.attribute("title") + match.attribute("id") + match.findAll(".t").text()
                        + match.findAll("img").firstAttribute("src"));
            }
        }
        // The texts of a match's .t spans are joined with a space (A B). Match 8 has no .t, so it
        // adds nothing, and firstAttribute skips the img without src to give y.png.
        assertEquals("[Cup7A Bx.png, Cup8y.png]", seen.toString());
    }

    @Test
    public void noMatchIsNullAndAnEmptySelectorThrows() {
        DomNode page = DocumentParser.parse(PAGE, "");
        assertNull(page.findFirst(".schedule"));
        try {
            page.findFirst("");
            throw new AssertionError("an empty selector was accepted");
        } catch (IllegalArgumentException expected) {
            // the scrape's own catch takes this path when its selectors are hidden ("")
        }
    }
}
