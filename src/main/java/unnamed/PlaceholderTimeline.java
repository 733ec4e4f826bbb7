/*
 * Wraps a timeline and rewrites chosen uids. A period uid equal to `periodPlaceholder` is reported
 * as `NULL_PLACEHOLDER`, and `getIndexOfPeriod` turns `NULL_PLACEHOLDER` back into the real uid
 * for lookups. A window uid equal to `windowPlaceholder` is reported as `SINGLE_WINDOW_UID`. All
 * other calls and uids pass through unchanged.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class PlaceholderTimeline extends ForwardingTimeline {
	public static final Object NULL_PLACEHOLDER = new Object();
	public final Object periodPlaceholder;
	public final Object windowPlaceholder;

	public PlaceholderTimeline(Timeline timeline, Object windowPlaceholder, Object periodPlaceholder) {
		super(timeline);
		this.windowPlaceholder = windowPlaceholder;
		this.periodPlaceholder = periodPlaceholder;
	}

	@Override
	public final int getIndexOfPeriod(Object obj) {
		// When `periodPlaceholder` is null, `NULL_PLACEHOLDER` itself is looked up in the wrapped
		// timeline.
		if (NULL_PLACEHOLDER.equals(obj)) {
			Object obj2 = this.periodPlaceholder;
			if (obj2 != null) {
				obj = obj2;
			}
		}
		return timeline.getIndexOfPeriod(obj);
	}

	@Override
	public final Period getPeriod(int i, Period period, boolean z) {
		timeline.getPeriod(i, period, z);
		// The uid is rewritten only when `z` is true, since the wrapped timeline fills in ids only
		// when asked.
		if (Util.areEqual(period.uid, this.periodPlaceholder) && z) {
			period.uid = NULL_PLACEHOLDER;
		}
		return period;
	}

	@Override
	public final Object getUidOfPeriod(int i) {
		Object uidOfPeriod = timeline.getUidOfPeriod(i);
		if (Util.areEqual(uidOfPeriod, this.periodPlaceholder)) {
			return NULL_PLACEHOLDER;
		}
		return uidOfPeriod;
	}

	@Override
	public final Window getWindow(int i, Window window, long j) {
		timeline.getWindow(i, window, j);
		// Window uids are rewritten only on the way out; nothing here maps `SINGLE_WINDOW_UID`
		// back.
		if (Util.areEqual(window.uid, this.windowPlaceholder)) {
			window.uid = Window.SINGLE_WINDOW_UID;
		}
		return window;
	}

}
