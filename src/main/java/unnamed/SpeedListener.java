package unnamed;

/** Told about playback speed changes (the renderers of a type-0 ClockHolder). */
public interface SpeedListener {}
