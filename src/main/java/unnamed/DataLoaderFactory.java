/*
 * Lets a registry build a DataLoader on demand by passing itself in.
 */
package unnamed;

/** Makes the loader of one model type when the image loader's registry asks for it. */
public interface DataLoaderFactory {
    DataLoader createTransport(Registry registry);
}
