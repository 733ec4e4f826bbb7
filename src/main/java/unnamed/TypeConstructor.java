/*
 * The collections are raw, and code here casts the parameter elements to TypeParameter.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/** A type's constructor: its declaration, parameters and supertypes. */
public interface TypeConstructor extends TypeConstructorMarker {
    ClassifierInfo getDeclarationDescriptor();

    Collection getSupertypes();

    boolean isDenotable();

    BuiltIns getBuiltIns();

    List getParameters();
}
