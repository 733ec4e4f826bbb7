package unnamed;

/** A loaded resource (a bitmap, a drawable) handed from one loading step to the next. */
public interface AsyncResult {}
