package unnamed;

import com.google.common.base.Preconditions;

import java.util.Random;

/**
 * Jittered exponential back off state.
 */
public final class BackoffJitter
{
  public double jitter;
  public double growth;
  public long   last;
  public long   max;
  public Random random;
  /**
   * Returns the last back off value with random jitter applied and grows the stored value
   * by the growth factor, never beyond the maximum back off.
   *
   * @return the previous back off value modified by the jitter
   */
  public final long nextValue()
  {
      long previous = last;
      double base = (double) previous;
      last = Math.min( (long) ( growth * base ), max );
      double min = -jitter * base;
      double max = jitter * base;
      Preconditions.checkArgument( max >= min );
      return previous + (long) ( random.nextDouble() * ( max - min ) + min );
  }
}
