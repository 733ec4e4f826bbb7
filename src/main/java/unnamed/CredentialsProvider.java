/*
 * A holder with one public field, capturedTask, which starts null.
 */
package unnamed;

/** Gives the signed-in user's credentials; capturedTask is told of the first user. */
public final class CredentialsProvider {
    public Object capturedTask;
}
