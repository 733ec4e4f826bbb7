package unnamed;

/** Loads the data of a model (a Uri, a resource id) of one type as another type. */
public interface DataLoader {}
