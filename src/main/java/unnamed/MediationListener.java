package unnamed;

/** The ironSource listener a value is handed to (CallbackDispatcher's a(String)): the type only. */
public interface MediationListener {
}
