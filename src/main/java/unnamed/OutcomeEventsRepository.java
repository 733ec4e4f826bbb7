/*
 * Keeps a final reference to the controller passed in, set once by the constructor.
 */
package unnamed;

/** OneSignal's outcome events store, made over the in-app message controller (MultiRoleHolder kind 2). */
public class OutcomeEventsRepository {
    public final com.onesignal.o controller;

    public OutcomeEventsRepository(com.onesignal.o controller) {
        this.controller = controller;
    }
}
