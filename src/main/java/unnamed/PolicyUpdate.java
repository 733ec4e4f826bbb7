package unnamed;

/** A policy handed to policy listeners. */
public class PolicyUpdate {
}
