package unnamed;

import android.view.View;

/** A click listener, told apart by kind: 0 runs its callback on each click. */
public final class CallbackClickListener implements View.OnClickListener {
    public final Callback callback;
    public final int kind;

    public CallbackClickListener(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                callback.invoke();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
