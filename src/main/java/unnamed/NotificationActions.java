/*
 * Copies one action of a posted notification into a NotificationReplyAction. Each RemoteInput's
 * result key, label, choices and free-form flag become a RemoteInputSpec.
 */
package unnamed;

import android.app.Notification;
import android.app.RemoteInput;
import android.os.Build;

/** Reads the actions of a posted notification. */
public final class NotificationActions {
    private NotificationActions() {
    }

    /** Action index of the notification, with its reply fields and semantic action. */
    public static NotificationReplyAction getAction(Notification notification, int index) {
        // The index must lie within notification.actions, or the array access throws.
        Notification.Action action = notification.actions[index];
        RemoteInput[] inputs = action.getRemoteInputs();
        // Stays null when the action has no remote inputs, which gives the "no reply fields" case.
        RemoteInputSpec[] specs = null;
        if (inputs != null) {
            specs = new RemoteInputSpec[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                RemoteInput input = inputs[i];
                specs[i] = new RemoteInputSpec(input.getResultKey(), input.getLabel(), input.getChoices(), input.getAllowFreeFormInput());
            }
        }
        // getSemanticAction only exists from API 28, so older devices report 0.
        int semantic = Build.VERSION.SDK_INT >= 28 ? action.getSemanticAction() : 0;
        return new NotificationReplyAction(action.title, action.actionIntent, specs, semantic);
    }
}
