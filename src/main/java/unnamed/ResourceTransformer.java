/*
 * Declares one method that takes a resource result and options and returns another result.
 */
package unnamed;

/** Turns a loaded resource into another kind of resource. */
public interface ResourceTransformer {
    AsyncResult transform(AsyncResult resource, Options options);
}
