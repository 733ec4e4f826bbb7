/*
 * A method-less interface; implementing it adds no contract.
 */
package unnamed;

public interface ItemConfig {
}
