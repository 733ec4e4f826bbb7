/*
 * Declares classifier lookup by key and origin, and per-class collection creation.
 */
package unnamed;

import java.util.Collection;

public interface ClassResolver {
    Collection createCollection(ClassKey owner, TypeContext typeContext);
    ClassDescriptor findClassifier(ClassifierKey name, ClassifierOrigin location);
}
