/*
 * Holds a notification's int id as a public mutable field that starts at 0.
 */
package unnamed;

/** A notification being generated; 0 means it has no id yet. */
public class NotificationInfo {
    public int notificationId;
}
