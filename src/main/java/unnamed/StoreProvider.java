/*
 * A mutable slot: localStore stays null until something assigns it.
 */
package unnamed;

/** Gives the local store once the client has made it. */
public final class StoreProvider {
    public LocalDocumentStore localStore;
}
