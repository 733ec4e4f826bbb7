package unnamed;

/** The serializer of the Unit object. */
public final class UnitSerializer {
}
