package unnamed;

/** Told about playback parameter changes (the renderers of a type-1 ClockHolder). */
public interface ParametersListener {}
