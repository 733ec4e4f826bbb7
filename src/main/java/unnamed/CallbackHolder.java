package unnamed;

/** A result waiting to be handed to its callback (a ResultCallback, or none). */
public final class CallbackHolder {
    public Object callback;
    public Object result;
}
