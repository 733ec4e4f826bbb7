/*
 * Holds a single-value int array as static data.
 */
package unnamed;

public abstract class ResultAttrs {
   public static final int[] attrIds = new int[]{2130969240};
}
