package unnamed;

/** A value computed on first use. */
public interface ParserHolder2 {
    Object getValue();
}
