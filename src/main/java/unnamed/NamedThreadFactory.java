/*
 * Creates threads whose names come from the factory's kind plus an atomic counter, which is safe
 * to share across callers of newThread. Kind 0 yields arch_disk_io_0, arch_disk_io_1 and so on,
 * while any other kind yields ModernAsyncTask #N.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Kind 0 names disk I/O threads, any other kind names async task threads.
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger counter;

  public NamedThreadFactory(int i) {
      this.kind = i;
      // Only kind 1 starts counting at 1, so its first thread is ModernAsyncTask #1; every other
      // kind starts at 0.
      switch (this.kind) {
          case 1:
              this.counter = new AtomicInteger(1);
              return;
          default:
              this.counter = new AtomicInteger(0);
              return;
      }
  }

  @Override
  public final Thread newThread(Runnable r) {
      switch (this.kind) {
          case 0:
              final Thread thread = new Thread(r);
              thread.setName("arch_disk_io_" + counter.getAndIncrement());
              return thread;

          default:
              return new Thread(r, "ModernAsyncTask #" + counter.getAndIncrement());
      }
  }
}
