package unnamed;

/** Marks a class that takes part in resource loading. */
public interface ResourceCallback {}
