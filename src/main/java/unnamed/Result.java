package unnamed;

/** A result carried by a wrapper. */
public class Result {
}
