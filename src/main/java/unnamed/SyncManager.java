/*
 * Gives push, email and SMS one synchronizer each, created when the class loads and shared by
 * every caller; pending belongs to each instance separately.
 */
package unnamed;

/** OneSignal's user-state synchronizers for push, email and SMS. */
public class SyncManager {
    /** The sync requests under way, by tag. */
    public final Object pending = new TaskMap();

    private static final UserStateSynchronizer PUSH = new UserStateSynchronizer();
    private static final UserStateSynchronizer EMAIL = new UserStateSynchronizer();
    private static final UserStateSynchronizer SMS = new UserStateSynchronizer();

    public static UserStateSynchronizer pushSynchronizer() {
        return PUSH;
    }

    public static UserStateSynchronizer emailSynchronizer() {
        return EMAIL;
    }

    public static UserStateSynchronizer smsSynchronizer() {
        return SMS;
    }

    /** Tags are read back from the synced state; nothing is fetched from a server here. */
    public static void refreshTags(boolean fromServer) {
    }
}
