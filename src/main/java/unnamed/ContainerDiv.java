/*
 * An immutable DivBase variant that wraps one resolved ContainerData.
 */
package unnamed;

/** A resolved container div. */
public final class ContainerDiv implements DivBase {
    public final ContainerData container;

    public ContainerDiv(ContainerData container) {
        this.container = container;
    }
}
