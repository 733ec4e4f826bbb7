/*
 * Each tracker gets its own new repository, held in a mutable field typed Object.
 */
package unnamed;

/** OneSignal's influence trackers: the repository they keep their settings in. */
public class InfluenceTracker {
    public Object dataRepository = new InfluenceDataRepository();
}
