/*
 * Identifies a user only by uid, which is final.
 */
package unnamed;

/** A signed-in user, by uid; local writes are kept per user. */
public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
