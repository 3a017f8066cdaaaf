package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A shared counter; UPDATER.incrementAndGet(counter) draws the next number, from 1. */
public final class InstanceCounter {
    public static final AtomicIntegerFieldUpdater<InstanceCounter> UPDATER = AtomicIntegerFieldUpdater.newUpdater(InstanceCounter.class, "value");

    public volatile int value;
}
