package unnamed;

import java.util.ArrayList;

/** A list of type arguments on its own. */
public final class TypeArgumentList extends ArrayList<Object> implements TypeArgumentListMarker {
}
