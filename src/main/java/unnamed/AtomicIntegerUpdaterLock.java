package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Lock state kept in an int field of the node: 0 is free, -1 is held.
public final class AtomicIntegerUpdaterLock extends AbstractLock {
    public final AtomicIntegerFieldUpdater<QueueNode> updater;
    public AtomicIntegerUpdaterLock(AtomicIntegerFieldUpdater<QueueNode> updater) {
        this.updater = updater;
    }

    @Override public final boolean tryLock(QueueNode node) {
        return updater.compareAndSet(node, 0, -1);
    }

    @Override public final void unlock(QueueNode node) {
        updater.set(node, 0);
    }
  }
