package unnamed;

/** A text direction algorithm: shared is the first-strong one. */
public class TextDirectionAlgorithm {
    public static final TextDirectionAlgorithm shared = new TextDirectionAlgorithm();
}
