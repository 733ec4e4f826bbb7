/*
 * Runnable that passes its owner to one of four static methods of v9, picked by the kind given at
 * construction.
 */
package unnamed;

public final class V9Task implements Runnable {

    public final com.inmobi.media.v9 owner;

    public final int kind;

    public V9Task(com.inmobi.media.v9 owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        return;
    }

    @Override
    public final void run() {
        // Kind 0 calls b, 1 calls c, 2 calls a, and any other value calls e.
        switch (kind) {
        case 0:
            com.inmobi.media.v9.b(owner);

            break;
        case 1:
            com.inmobi.media.v9.c(owner);

            break;
        case 2:
            com.inmobi.media.v9.a(owner);

            break;
        default:
            com.inmobi.media.v9.e(owner);

            break;
        }

        return;
    }
}
