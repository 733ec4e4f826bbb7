package unnamed;

/** Base of the provider interfaces. */
public interface ProviderBase {
}
