/*
 * Checks CueTimelineImpl's lookups over parallel lists of cue lists and start times. The cues in
 * force are those of the latest start at or before the time, empty before the first start. The
 * next event is the first start strictly later than the time, or -1 when none is left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CueTimelineImplTest {
    @Test
    public void theCuesInForceAtATimeAreReturned() {
        ArrayList lists = new ArrayList(Arrays.asList(Arrays.asList("a"), Arrays.asList("a", "b"), Collections.emptyList()));
        ArrayList timestamps = new ArrayList(Arrays.asList(1_000L, 2_000L, 3_000L));
        CueTimelineImpl timeline = new CueTimelineImpl(lists, timestamps);

        // 999 is before the first start at 1000, so nothing is in force.
        assertEquals(Collections.emptyList(), timeline.getCues(999));
        assertEquals(Arrays.asList("a"), timeline.getCues(1_000));
        // 2500 falls between the starts 2000 and 3000, so the list starting at 2000 applies.
        assertEquals(Arrays.asList("a", "b"), timeline.getCues(2_500));
        // 9000 is after the last start, 3000, whose list is empty.
        assertEquals(Collections.emptyList(), timeline.getCues(9_000));
    }

    @Test
    public void theNextEventIsTheFirstStrictlyLater() {
        CueTimelineImpl timeline = new CueTimelineImpl(new ArrayList(Arrays.asList(1, 2, 3)),
                new ArrayList(Arrays.asList(1_000L, 1_000L, 2_000L)));
        assertEquals(0, timeline.getNextEventTimeIndex(0));
        // Both entries at 1000 are skipped because neither is strictly later, so the answer is
        // index 2.
        assertEquals(2, timeline.getNextEventTimeIndex(1_000));
        // No start lies after 2000, so -1 is returned.
        assertEquals(-1, timeline.getNextEventTimeIndex(2_000));
        assertEquals(2_000L, timeline.getEventTime(2));
        assertEquals(3, timeline.getEventTimeCount());
    }
}
