package unnamed;

/** A yes-or-no answer worked out when asked. */
public interface BooleanCheck {
    boolean test();
}
