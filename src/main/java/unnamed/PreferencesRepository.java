package unnamed;

/** OneSignal's preferences repository; it saves through PreferenceStore. */
public class PreferencesRepository {
}
