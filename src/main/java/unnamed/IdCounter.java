/*
 * Holds one mutable counter that this class never changes itself.
 */
package unnamed;

/** Hands out target ids: the caller takes next and moves it on by 2, so local ids stay even. */
public final class IdCounter {
    public int next;

    public IdCounter(int next) {
        this.next = next;
    }
}
