/*
 * A gate that threads wait on until another thread opens it. Every method other than the
 * constructors is synchronized on the instance, so the notifyAll in open wakes every waiter, and
 * each waiter rechecks the flag in its loop. close shuts the gate without waking anyone. Waits can
 * be plain, uninterruptible, or bounded by elapsed real time.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable {
  public boolean open;
  public final TimeSource clock;

  public ConditionVariable() {
    this(TimeSource.DEFAULT);
  }

  public final synchronized void block() throws InterruptedException {
    while (!this.open) {
      this.clock.getClass();
      wait();
    }
  }

  public final synchronized void blockUninterruptibly() {
    boolean interrupted = false;
    // Interrupts are recorded and the thread's flag is restored once the gate opens, so the wait
    // itself never aborts.
    while (!this.open) {
      try {
        this.clock.getClass();
        wait();
      } catch (InterruptedException unused) {
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
  }

  public final synchronized boolean blockWithTimeout(long timeoutMs) {
    if (timeoutMs <= 0) {
      return this.open;
    } else {
      this.clock.getClass();
      long now = SystemClock.elapsedRealtime();
      long deadline = timeoutMs + now;
      // The deadline overflowed, so wait without a limit.
      if (deadline < now) {
        blockUninterruptibly();
        return this.open;
      }
      boolean interrupted = false;
      // Time is read again after each wake. For example, a timeout of 500 at now 1000 gives a
      // deadline of 1500, and a wake at 1200 waits 300 more.
      while (!this.open && now < deadline) {
        try {
          this.clock.getClass();
          wait(deadline - now);
        } catch (InterruptedException unused) {
          interrupted = true;
        }
        this.clock.getClass();
        now = SystemClock.elapsedRealtime();
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
      return this.open;
    }
  }

  public final synchronized void close() {
    this.open = false;
  }

  public final synchronized boolean open() {
    boolean opened;
    if (this.open) {
      opened = false;
    } else {
      this.open = true;
      notifyAll();
      opened = true;
    }
    return opened;
  }

  public ConditionVariable(TimeSource timeSource) {
    this.clock = timeSource;
  }
}
