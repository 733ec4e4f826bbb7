package unnamed;

/** OneSignal's influence-data repository; it saves through PreferenceStore. */
public class InfluenceDataRepository {
}
