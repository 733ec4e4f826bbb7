/*
 * Declares no members of its own; it only extends ProviderBase.
 */
package unnamed;

public interface EntryProvider extends ProviderBase {}
