/*
 * Each field is set once, when the class first loads, from Strings.decipher. The fields are not
 * final, so any code can replace one for every reader.
 */
package unnamed;

/** The hidden texts of the scraper's links: the tails of its composite links (separator: the JSON search's) and the names of its modes. */
public final class TemplateStrings {
    public static String searchSuffix = Strings.decipher("");
    public static String resultSuffix = Strings.decipher("");
    public static String pageSuffix = Strings.decipher("");
    public static String separator = Strings.decipher("");
    public static String FALLBACK_MODE = Strings.decipher("");
    public static String DEFAULT_MODE = Strings.decipher("");
    public static String COLLECT_MODE = Strings.decipher("");
}
