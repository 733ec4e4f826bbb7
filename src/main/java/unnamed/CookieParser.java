/*
 * A compiled pattern for Cookie header pairs; a quoted value keeps its quotes in group 4.
 */
package unnamed;

import kotlin.text.Regex;

/** The pattern of one name=value pair of a Cookie request header (group 2 the name, 4 the value). */
public final class CookieParser {
    public static final Regex PATTERN = new Regex("(^|;)\\s*([^;=\\{\\}\\s]+)\\s*(=\\s*(\"[^\"]*\"|[^;]*))?");
}
