/*
 * Callback interface through which a new PolicyUpdate is delivered to each listener.
 */
package unnamed;

/** Told of a new policy. */
public interface PolicyListener {
    void onPolicy(PolicyUpdate policy);
}
