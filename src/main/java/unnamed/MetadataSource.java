package unnamed;

/** Adds the platform's headers to requests. */
public final class MetadataSource {
}
