/*
 * There is a single method, so a lambda or a method reference can implement it.
 */
package unnamed;

/** Takes a media period's session events. */
public interface SessionCollector {
    void onSessionEvent(Integer windowIndex, SessionId periodId, SessionInfo info);
}
