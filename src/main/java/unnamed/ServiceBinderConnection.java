/*
 * Lets a thread wait for a service binding. bindLatch opens on the first onServiceConnected or
 * onNullBinding, and binder then holds the connected IBinder, or stays null after a null binding.
 * A disconnect neither reopens the latch nor clears binder.
 */
package unnamed;

public final class ServiceBinderConnection implements android.content.ServiceConnection {
    public android.os.IBinder binder;
    public final java.util.concurrent.CountDownLatch bindLatch = new java.util.concurrent.CountDownLatch(1);

    @Override
    public final void onNullBinding(android.content.ComponentName name) {
        java.util.Objects.requireNonNull(name, "name");
        this.bindLatch.countDown();
    }

    @Override
    public final void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
        java.util.Objects.requireNonNull(name, "name");
        java.util.Objects.requireNonNull(service, "binder");
        // binder is written before countDown, so a thread returning from await on bindLatch sees
        // this value.
        this.binder = service;
        this.bindLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(android.content.ComponentName name) {
        java.util.Objects.requireNonNull(name, "name");
    }
}
