/*
 * Pairs a logger name with a level; refresh looks the logger up by name each time, with
 * Logger.getLogger creating it when absent, and applies the stored level.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Keeps the level of a named logger. */
public final class LoggerFactory {
    public final String name;
    public final Level level;

    public LoggerFactory(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    /** Sets the logger's level again (the logging setup may have changed it). */
    public static void refresh(LoggerFactory factory) {
        Logger.getLogger(factory.name).setLevel(factory.level);
    }
}
