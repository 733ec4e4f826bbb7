/*
 * Two plain flags; setActive changes only active and leaves pending as it was.
 */
package unnamed;

/** Keeps whether a media resource is in use and whether a change of that is still pending. */
public final class MediaHelper {
    public boolean active;
    public boolean pending;

    public void setActive(boolean active) {
        this.active = active;
    }
}
