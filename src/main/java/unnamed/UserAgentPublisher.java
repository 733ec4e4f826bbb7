/*
 * Builds a user-agent string of name/version pairs. The pairs given at construction are joined
 * once, while the registrar's current entries are joined afresh on every describe call.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentPublisher {
    public final String keys;
    public final LibraryVersionRegistrar holder;

    public UserAgentPublisher(Set set, LibraryVersionRegistrar holder) {
        // Joined now, so later changes to set don't reach keys.
        this.keys = joinPairs(set);
        this.holder = holder;
    }

    /**
     * Produces a string representation of this UserAgentPublisher.
     *
     * @return A string representation of this UserAgentPublisher.
     */
    public final String describe() {
        String keysString = this.keys;
        LibraryVersionRegistrar holder = this.holder;

        Set entries;
        synchronized (holder.entries) {
            entries = Collections.unmodifiableSet(holder.entries);
        }
        // With no registered entries the result is keys alone, with no trailing space.
        if (entries.isEmpty()) {
            return keysString;
        }

        Set current;
        synchronized (holder.entries) {
            // Copied under the lock, so iterating and joining run on a stable snapshot.
            current = new HashSet(holder.entries);
        }
        String holderString = joinPairs(current);

        // Example: keys "a/1" and entries {b/2} give "a/1 b/2".
        return keysString + ' ' + holderString;
    }

    /**
     * Joins a set of KeyPairEntries into a string representation.
     *
     * @param keyPairs The set of KeyPairEntries to join.
     * @return A string representation of the joined KeyPairEntries.
     */
    public static String joinPairs(Set keyPairs) {
        StringBuilder result = new StringBuilder();
        Iterator iterator = keyPairs.iterator();

        while (iterator.hasNext()) {
            LibraryVersion entry = (LibraryVersion) iterator.next();
            result.append(entry.libraryName);
            result.append('/');
            result.append(entry.version);
            // The space goes only between pairs; an empty set gives "", and pair order follows the
            // set's iterator.
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }

        return result.toString();
    }
}
