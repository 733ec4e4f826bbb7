/*
 * Interface with two no-argument, no-result hooks: prepare and release.
 */
package unnamed;

public interface Callback {
  void prepare();

  void release();
}
