package unnamed;

import android.os.Handler;

/**
 * One Runnable for several tasks; kind picks the branch in run and fixes how the shared fields are
 * cast back. Kind 1 runs a media store fetch on a worker thread and answers its result on the
 * main thread.
 */
public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public EventDispatchTask(GestureListener fetcher, MediaStoreHelper mediaStoreHelper, MethodResultHandler methodResultHandler, int kind) {
        this.kind = kind;
        this.first = fetcher;
        this.second = mediaStoreHelper;
        this.third = methodResultHandler;
    }

    /** Kind 7: hands one reminder event to the Dart side on the main thread. */
    public EventDispatchTask(EventListener listener, java.util.Map payload, android.content.Context context, int kind) {
        this.kind = kind;
        this.first = listener;
        this.second = payload;
        this.third = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                EventListener listener = (EventListener) first;
                final java.util.Map payload = (java.util.Map) second;
                final android.content.Context context = (android.content.Context) third;
                // An event the Dart side does not take is queued, so "reminderEvents" still hands
                // it over later.
                listener.send("reminderEvent", payload, new MethodResultHandler() {
                    @Override
                    public void success(Object result) {
                        // Delivered; nothing is kept.
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        ReminderScheduler.INSTANCE.appendEvent(context, payload);
                    }

                    @Override
                    public void notImplemented() {
                        ReminderScheduler.INSTANCE.appendEvent(context, payload);
                    }
                });
                return;
            }
            case 1: {
                GestureListener fetcher = (GestureListener) first;
                MediaStoreHelper mediaStoreHelper = (MediaStoreHelper) second;
                MethodResultHandler methodResultHandler = (MethodResultHandler) third;
                Handler mainHandler = (Handler) mediaStoreHelper.handler;
                try {
                    Object value = fetcher.invoke();
                    mainHandler.post(() -> methodResultHandler.success(value));
                } catch (Exception e) {
                    // A failed fetch is answered as an error, so the call does not stay open.
                    mainHandler.post(() -> methodResultHandler.error("error", e.getMessage(), null));
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
