package unnamed;

/** Options of an encode. */
public class EncodeOptions {
}
