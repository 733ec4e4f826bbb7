/*
 * One method: given a registry, it returns a DataLoader for it.
 */
package unnamed;

/** Makes a loader from the loaders a registry holds. */
public interface LoaderFactory {
    DataLoader createLoader(Registry registry);
}
