package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class KeyPairDescriptor {
    public final String keys;
    public final SharedFlowWrapper holder;

    public KeyPairDescriptor(Set set, SharedFlowWrapper holder) {
        this.keys = joinPairs(set);
        this.holder = holder;
    }

    /**
     * Produces a string representation of this KeyPairDescriptor.
     *
     * @return A string representation of this KeyPairDescriptor.
     */
    public final String describe() {
        String keysString = this.keys;
        SharedFlowWrapper holder = this.holder;

        Set entries;
        synchronized ((HashSet) holder.entries) {
            entries = Collections.unmodifiableSet((HashSet) holder.entries);
        }
        if (entries.isEmpty()) {
            return keysString;
        }

        Set current;
        synchronized ((HashSet) holder.entries) {
            current = new HashSet((HashSet) holder.entries);
        }
        String holderString = joinPairs(current);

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
            KeyPairEntry entry = (KeyPairEntry) iterator.next();
            result.append(entry.first);
            result.append('/');
            result.append(entry.second);
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }

        return result.toString();
    }
}
