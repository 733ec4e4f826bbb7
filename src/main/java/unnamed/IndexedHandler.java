/*
 * Delegates each get to the owner, cast to InstanceProvider, so a call returns whatever the
 * owner's own get returns. An owner of any other type makes get throw ClassCastException.
 */
package unnamed;

/**
 * A small piece picked by kind: 14 and 15 are providers of the app-update graph over the owner
 * provider (14 gives the manager); 2 is the view helper of a view before API 30.
 */
public final class IndexedHandler implements InstanceProvider {
    public final Object owner;
    public final int kind;

    public IndexedHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** What the owner provider provides. */
    @Override
    public Object get() {
        return ((InstanceProvider) owner).get();
    }
}
