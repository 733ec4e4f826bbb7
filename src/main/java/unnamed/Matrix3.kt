/*
 * Element (row, col) sits at index row * 3 + col, and all nine start at zero.
 */
package unnamed

/** A 3x3 matrix, its nine values row by row. */
class Matrix3 {
    @JvmField val values = FloatArray(9)
}
