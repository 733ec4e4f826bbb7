/*
 * The fields are mutable, and the constructor sets only the bounds, so both angles stay at 0 until
 * they are assigned.
 */
package unnamed;

/** An arc of a shape's outline: its oval bounds and its angles in degrees. */
public final class ArcState {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcState(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
