/*
 * Reports one integer to a MethodResultHandler as success from a Runnable. Every mode passes the
 * same stored value, boxed; only the default branch also reads MainActivity.openCount first.
 */
package unnamed;

import org.renlebex.android.MainActivity;

public final class SuccessRunnable implements Runnable {
    public final int mode;
    public final MethodResultHandler callback;
    public final int value;

    /**
     * Argument order differs from field order: the second int is the mode and the first the value,
     * so SuccessRunnable(h, 5, 0) reports 5 in mode 0.
     */
    public SuccessRunnable(MethodResultHandler methodResultHandler, int i, int i2) {
        this.mode = i2;
        this.callback = methodResultHandler;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        MethodResultHandler methodResultHandler = this.callback;
        switch (i) {
            case 0:
                methodResultHandler.success(Integer.valueOf(this.value));
                return;
            case 1:
                methodResultHandler.success(Integer.valueOf(this.value));
                return;
            default:
                int i2 = this.value;
                int i3 = MainActivity.openCount;
                methodResultHandler.success(Integer.valueOf(i2));
                return;
        }
    }
}
