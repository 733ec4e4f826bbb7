/*
 * Holds a message id and a set of click ids, each click id kept only once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A OneSignal in-app message: its id and the ids of the clicks already sent. */
public class InAppMessage {
    public Object messageId;
    public final Set clickIds = new HashSet();
}
