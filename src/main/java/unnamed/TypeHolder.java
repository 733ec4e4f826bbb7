package unnamed;

/** Holds types computed on demand. */
public interface TypeHolder {
}
