/*
 * Holds a header table in one field fixed at construction.
 */
package unnamed;

/** A received response: its header table. */
public final class ResponseHolder {
    public final HeaderTable headerTable;

    public ResponseHolder(HeaderTable headerTable) {
        this.headerTable = headerTable;
    }
}
