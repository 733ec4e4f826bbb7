/*
 * A contract that decodes a configuration payload against a seed and applies it.
 */
package unnamed;

/** Decodes a configuration answer and applies it. */
public interface ConfigDecoder {
    void decodeAndApplyConfig(Object seed, String payload);
}
