/*
 * Turns a kick-off time and the current clock into match phases using fixed lengths; each check
 * parses the text again and reads the clock again.
 */
package unnamed;

import java.util.Locale;

/**
 * A match's phases from its kick-off time (epoch millis as text): first half, the break, the second
 * half, then over.
 */
public final class MatchTimes {
    public static final long MINUTE = 60 * 1000L;
    public static final long HALF = 45 * MINUTE;
    public static final long BREAK = 15 * MINUTE;
    /**
     * 45 + 45 + 15 + 10 = 115 minutes after kick-off, ten minutes beyond the two halves and the
     * break.
     */
    public static final long FULL_TIME = 2 * HALF + BREAK + 10 * MINUTE;

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long startMillis(String matchTime) {
        // Non-numeric text throws NumberFormatException out of every phase check.
        return Long.parseLong(matchTime);
    }

    public static boolean isBreak(String matchTime) {
        long elapsed = now() - startMillis(matchTime);
        return elapsed >= HALF && elapsed < HALF + BREAK;
    }

    /** The second half (the first is told by the caller from the kick-off time). */
    public static boolean isInProgress(String matchTime) {
        long elapsed = now() - startMillis(matchTime);
        return elapsed >= HALF + BREAK && elapsed < FULL_TIME;
    }

    /**
     * The status argument is not read; only the 115-minute mark decides.
     */
    public static boolean isOver(String matchTime, String status) {
        return now() - startMillis(matchTime) >= FULL_TIME;
    }

    /** A countdown as hours:minutes:seconds, else the minutes played. */
    public static String formatDuration(long millis, boolean countdown) {
        // Negative time clamps to zero. For 125000 ms the countdown gives 00:02:05; otherwise it
        // gives 2 + 1 = 3'.
        long seconds = Math.max(0, millis / 1000);
        if (countdown) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return (seconds / 60 + 1) + "'";
    }
}
