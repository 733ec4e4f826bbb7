package unnamed;

/** Marks a class whose objects take part in keeping state. */
public interface Persistable {
}
