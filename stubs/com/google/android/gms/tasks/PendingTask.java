// Stand-in for the task behind com.google.android.gms.tasks.TaskCompletionSource (Play services tasks): only the members this app calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A task finished later by its TaskCompletionSource. Listeners added before that are told when it
 * finishes; the first finish wins.
 */
final class PendingTask<TResult> extends Task<TResult> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final ArrayList<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    void finish(TResult result, Exception exception) {
        ArrayList<OnCompleteListener<TResult>> toTell;
        synchronized (this) {
            if (done.getCount() == 0) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            done.countDown();
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run here on the thread that finishes the task, or at once on the caller's
        // thread when it is already done, unlike Play services, where listeners added without an
        // executor run on the main thread.
        for (OnCompleteListener<TResult> listener : toTell) {
            listener.onComplete(this);
        }
    }

    /** Finishes as canceled; false when the task had already finished. */
    boolean finishCanceled() {
        ArrayList<OnCompleteListener<TResult>> toTell;
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            this.canceled = true;
            done.countDown();
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toTell) {
            listener.onComplete(this);
        }
        return true;
    }

    /** Finishes as the other finished task did. */
    void mirror(Task<TResult> other) {
        if (other.canceled) {
            finishCanceled();
        } else {
            finish(other.result, other.exception);
        }
    }

    /** Finishes with the other task's failure or cancellation. */
    void mirrorFailure(Task<?> other) {
        if (other.canceled) {
            finishCanceled();
        } else {
            finish(null, other.exception);
        }
    }

    boolean isComplete() {
        return done.getCount() == 0;
    }

    boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }

    @Override
    public boolean isSuccessful() {
        return isComplete() && super.isSuccessful();
    }

    @Override
    public TResult getResult() {
        if (!isComplete()) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return super.getResult();
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!isComplete()) {
                listeners.add(listener);
                return this;
            }
        }
        return super.addOnCompleteListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (task.getException() != null) {
                listener.onFailure(task.getException());
            }
        });
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }
}
