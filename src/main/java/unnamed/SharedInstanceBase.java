package unnamed;

/** Base of the shared singleton objects. */
public class SharedInstanceBase {
}
