/*
 * of builds the map from two lists, and get finds a type's replacement through its constructor's
 * declaration.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the type of each type parameter is replaced by. */
public final class TypeSubstitution {
    public final Map<ClassifierInfo, TypeArgument> arguments;

    public TypeSubstitution(Map<ClassifierInfo, TypeArgument> arguments) {
        this.arguments = arguments;
    }

    /** The parameter at each index is replaced by the argument at the same index. */
    public static TypeSubstitution of(List parameters, List arguments) {
        Map<ClassifierInfo, TypeArgument> map = new HashMap<>();
        // Stops at the shorter list, so extra parameters or arguments are left out. For example,
        // two parameters with one argument map only the first parameter.
        for (int i = 0; i < parameters.size() && i < arguments.size(); i++) {
            // Every parameter element must be a TypeParameter, or the cast throws.
            map.put((TypeParameter) parameters.get(i), (TypeArgument) arguments.get(i));
        }
        return new TypeSubstitution(map);
    }

    /** The replacement of a type parameter's type; null for any other type. */
    public TypeArgument get(KotlinType key) {
        ClassifierInfo declaration = key.getConstructor().getDeclarationDescriptor();
        // A type with no declaration gives null without a lookup, and a declaration not in the map
        // also gives null.
        return declaration == null ? null : arguments.get(declaration);
    }
}
