package unnamed;

import java.util.TreeSet;

public final class Scopes {
    public static final Scope EMPTY = new Scope(new TreeSet<>());
}
