/*
 * Shares one layout tracker per Context among any number of callbacks. The tracker is registered
 * with the WindowLayoutComponent when the first callback for that context arrives, and
 * unregistered when the last one is removed. Two maps link context to tracker and callback to
 * context, so removal needs only the callback. Both public methods hold the manager lock for their
 * whole body. Removal also takes the tracker's own lock while changing its listener set.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WindowLayoutManager implements LayoutInfoBackend {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Each entry is added together with a component registration and removed together with the
     * matching unregistration.
     */
    public final LinkedHashMap consumersByContext = new LinkedHashMap();
    /**
     * Callback to the context it was added for; removeListener uses this to find the tracker.
     */
    public final LinkedHashMap contextsByCallback = new LinkedHashMap();
    public final WindowLayoutComponent windowComponent;

    public WindowLayoutManager(WindowLayoutComponent component) {
        this.windowComponent = component;
    }

    @Override // unnamed.LayoutInfoBackend
    public final void addListener(Context context, CallbackExecutor executor, LayoutInfoCallback callback) {
        WindowLayoutTracker tracker;
        Unit unit;
        ReentrantLock lock = this.lock;
        LinkedHashMap consumersByContext = this.consumersByContext;
        lock.lock();
        try {
            tracker = (WindowLayoutTracker) consumersByContext.get(context);
            LinkedHashMap contextsByCallback = this.contextsByCallback;
            // Known context: the callback joins the existing tracker, and no new component
            // registration is made.
            if (tracker != null) {
                tracker.addListener(callback);
                contextsByCallback.put(callback, context);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // First callback for this context: the tracker is stored and given the callback
                // before it is registered with the component.
                WindowLayoutTracker windowLayoutTracker = new WindowLayoutTracker(context);
                consumersByContext.put(context, windowLayoutTracker);
                contextsByCallback.put(callback, context);
                windowLayoutTracker.addListener(callback);
                this.windowComponent.addWindowLayoutInfoListener(context, windowLayoutTracker);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override // unnamed.LayoutInfoBackend
    public final void removeListener(LayoutInfoCallback callback) {
        LinkedHashMap consumersByContext = this.consumersByContext;
        LinkedHashMap contextsByCallback = this.contextsByCallback;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // An unknown callback, or one whose context has no tracker, leaves both maps
            // unchanged.
            Context context = (Context) contextsByCallback.get(callback);
            if (context != null) {
                WindowLayoutTracker windowLayoutTracker = (WindowLayoutTracker) consumersByContext.get(context);
                if (windowLayoutTracker == null) {
                    return;
                }
                Set set = windowLayoutTracker.listeners;
                ReentrantLock reentrantLock = windowLayoutTracker.lock;
                // The tracker's listener set is changed under the tracker's own lock, taken while
                // the manager lock is still held.
                reentrantLock.lock();
                try {
                    set.remove(callback);
                } finally {
                    reentrantLock.unlock();
                }
                contextsByCallback.remove(callback);
                // Only an emptied tracker is dropped and unregistered. For example, with two
                // callbacks on one context, removing the first keeps the registration and removing
                // the second ends it.
                if (set.isEmpty()) {
                    consumersByContext.remove(context);
                    this.windowComponent.removeWindowLayoutInfoListener(windowLayoutTracker);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
