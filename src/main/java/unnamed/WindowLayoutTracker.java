/*
 * Receives WindowLayoutInfo, converts it to DisplayFeatures with WindowLayoutAdapter, keeps the
 * latest result and pushes it to every registered listener. A single ReentrantLock guards both the
 * stored layout and the listener set, so an update and a registration cannot interleave. A
 * listener added after an update receives the stored layout immediately.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

/** Tracks the current window layout and forwards it to registered listeners. */
@SuppressWarnings("ALL")
public final class WindowLayoutTracker
        implements EventConsumer, Consumer {

    public final Context context;
    public final ReentrantLock lock;
    public final LinkedHashSet listeners;
    public DisplayFeatures layoutInfo;

    public WindowLayoutTracker(Context context) {
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet<>();
    }

    public void updateLayout(WindowLayoutInfo info) {
        info.getClass();
        lock.lock();
        try {
            // The stored value is replaced before any listener runs, and listeners are then called
            // in insertion order while the lock is still held.
            layoutInfo = WindowLayoutAdapter.translate(context, info);
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((EventConsumer) iterator.next()).accept(layoutInfo);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void accept(Object obj) {
        updateLayout((WindowLayoutInfo) (Object) obj);
    }

    /**
     * Adds a listener that receives layout feature updates; the current layout, if any,
     * is delivered to it first.
     */
    public void addListener(LayoutInfoListener listener) {
        lock.lock();
        try {
            DisplayFeatures current = layoutInfo;
            if (current != null) {
                listener.accept(current);
            }
            // A listener already in the set is not added twice, though it still receives the
            // current layout again.
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }
}
