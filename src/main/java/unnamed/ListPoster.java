/*
 * run passes the loader's address and the list to the loader's callback; the address is read when
 * run executes, so it is the loader's address at that moment.
 */
package unnamed;

import java.util.List;

/** Kind 3: hands a loaded list to the loader's callback, under the address it was loaded from. */
public final class ListPoster implements Runnable {
    public final JsonLoader loader;
    public final List<String> list;
    public final boolean persist;
    public final int kind;

    public ListPoster(JsonLoader loader, List<String> list, boolean persist, int kind) {
        this.loader = loader;
        this.list = list;
        this.persist = persist;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.callback.onResults(loader.url, list);
    }
}
