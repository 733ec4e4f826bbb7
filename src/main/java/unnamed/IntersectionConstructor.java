/*
 * Models an intersection type's constructor over a set of member types. The LinkedHashSet drops
 * duplicates but keeps first-seen order, which fixes the order of both the supertype list and the
 * text form: members A, B, A print as {A & B}. Equality and hash come from the set alone, so
 * constructors over the same members in any order are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** The constructor of an intersection type: its members are its supertypes. */
public final class IntersectionConstructor implements TypeConstructor {
    public final LinkedHashSet members;

    public IntersectionConstructor(Collection members) {
        this.members = new LinkedHashSet(members);
    }

    @Override
    public ClassifierInfo getDeclarationDescriptor() {
        return null;
    }

    @Override
    public Collection getSupertypes() {
        // Returns a new list on each call, so changing it leaves the member set untouched.
        return new ArrayList(members);
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public BuiltIns getBuiltIns() {
        // Built-ins come from the first member's constructor; with no members the result is null.
        return members.isEmpty() ? null : ((KotlinType) members.iterator().next()).getConstructor().getBuiltIns();
    }

    @Override
    public List getParameters() {
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntersectionConstructor && members.equals(((IntersectionConstructor) other).members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Object member : members) {
            text.append(text.length() == 0 ? "" : " & ").append(member);
        }
        return "{" + text + "}";
    }
}
