/*
 * Finds every http or https address in a text with one regular expression and turns each into an
 * item map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Cuts a page's text into playable items: one for each web address in it. */
public final class TextChunker {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

    /**
     * The items of the links in text, numbered on from startIndex after the name prefix: each with its
     * name, the image, its link and the headers to play it with.
     */
    public ArrayList buildItems(String text, String image, String namePrefix, int startIndex, HashMap headers) {
        ArrayList items = new ArrayList();
        Matcher matcher = LINK.matcher(text);
        while (matcher.find()) {
            HashMap item = new HashMap();
            // Numbering counts the items already made: startIndex 10 with prefix "Ep " gives "Ep
            // 11", then "Ep 12".
            item.put(Strings.decode(""), namePrefix + (startIndex + items.size() + 1));
            item.put(Strings.decode(""), image);
            item.put(Strings.decode(""), matcher.group());
            // The same headers map object goes into every item.
            item.put(Strings.decode(""), headers);
            items.add(item);
        }
        return items;
    }
}
