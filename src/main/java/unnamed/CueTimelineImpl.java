/*
 * Serves subtitle cues over time: timestamps holds the event times, and lists holds, at the same
 * index, the cue list that applies from that event on. getNextEventTimeIndex binary-searches
 * timestamps for the first event after a time, and getCues takes the index that
 * ListSearch.floorIndex reports for the time and returns the matching cue list. getEventTime and
 * getEventTimeCount read timestamps directly. Collections.binarySearch requires timestamps to be
 * in ascending order.
 */
package unnamed;

import androidx.media3.extractor.text.Subtitle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CueTimelineImpl implements Subtitle {

    public CueTimelineImpl(ArrayList lists, ArrayList timestamps) {
        this.lists = lists;
        this.timestamps = timestamps;
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        Long target = Long.valueOf(time);
        ArrayList list = this.timestamps;
        // A miss returns -(insertion point) - 1, and XOR with -1 recovers the insertion point;
        // with timestamps [0, 100, 200] and time 150, -3 becomes 2.
        int binarySearch = Collections.binarySearch(list, target);
        if (binarySearch < 0) {
            binarySearch = binarySearch ^ (-1);
        } else {
            int size = list.size();
            // On an exact hit, the loop steps past every entry equal to the time, so the result is
            // strictly later: time 100 in [0, 100, 200] gives index 2.
            while (true) {
                binarySearch++;
                if (binarySearch >= size || ((Comparable) list.get(binarySearch)).compareTo(target) != 0) {
                    break;
                }
            }
        }
        // An index past the end means no event follows the time, which is reported as -1.
        if (binarySearch < list.size()) {
            return binarySearch;
        }
        return -1;
    }

    @Override
    public List getCues(long time) {
        int lastIndexOfRank = ListSearch.floorIndex(this.timestamps, Long.valueOf(time), false);
        // A floor index of -1 means no event qualifies, so no cues are shown.
        if (lastIndexOfRank == -1) {
            return Collections.EMPTY_LIST;
        }
        return (List) lists.get(lastIndexOfRank);
    }

    @Override
    public long getEventTime(int i) {
        // Both checks keep i in [0, size).
        Checks.checkArgument(i >= 0);
        Checks.checkArgument(i < this.timestamps.size());
        return ((Long) this.timestamps.get(i)).longValue();
    }

    @Override
    public int getEventTimeCount() {
        return this.timestamps.size();
    }

    public final ArrayList lists;
    public final ArrayList timestamps;

    public CueTimelineImpl() {
        lists = new ArrayList<>();
        timestamps = new ArrayList<>();
    }

    public CueTimelineImpl(int i, String name, TimelineConfig config) {
        Intrinsics.checkNotNullParameter(name, "name");
        lists = new ArrayList<>(1);
        Iterable entries = (Iterable) EntryMarkers.all();
        ArrayList states = new ArrayList(CollectionUtils.sizeOrDefault(entries, 10));
        for (EntryMarker entry : (Iterable<EntryMarker>) entries) {
            ((DefaultEntry) entry).getClass();
            states.add(new EntryState());
        }
        timestamps = states;
    }
}
