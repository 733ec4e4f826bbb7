package unnamed;

/** The context a type check runs in (the type system operations). */
public interface TypeCheckerContext {
}
