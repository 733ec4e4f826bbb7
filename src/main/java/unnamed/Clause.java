package unnamed;

/** A stage of a parsed pipeline query. */
public abstract class Clause {
}
