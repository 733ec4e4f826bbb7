/*
 * An empty class; subclasses inherit nothing from it beyond Object.
 */
package unnamed;

public class ItemListBase {
}
