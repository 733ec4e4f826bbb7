package unnamed;

/** The client a processing run works for. */
public final class SharedFlowHolder {
}
