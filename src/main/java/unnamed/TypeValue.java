package unnamed;

/** A type, read through its constructor. */
public interface TypeValue {
    TypeConstructor getConstructor();
}
