/*
 * Keeps four header names in a shared array constant.
 */
package unnamed;

/** Header names an application may not set itself. */
public final class HeaderNames {
    public static final String[] RESERVED = {"Content-Length", "Content-Type", "Transfer-Encoding", "Upgrade"};
}
