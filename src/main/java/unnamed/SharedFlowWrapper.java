package unnamed;

import java.util.HashSet;

/** Library versions registered at run time; readers lock the set. */
public final class SharedFlowWrapper {
    public final HashSet<KeyPairEntry> entries = new HashSet<>();
}
