package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;

import org.renlebex.android.NotificationRulesListener;

/**
 * An "autoReply" rule's reply, run replyAfterSeconds after the notification came: unless the
 * notification was removed meanwhile (which drops this task from NotificationRules.pendingReplies),
 * the rule's text is sent through the reply action. loopKey ("package|title") gets at most one
 * automatic reply per replyAfterSeconds, so two auto-responders cannot answer each other forever.
 */
public final class RunnableTask implements Runnable {
    /** loopKey to the time of its last automatic reply. */
    public static final HashMap<String, Long> lastReplies = new HashMap<>();

    public final String notifKey;
    public final NotificationReplyAction action;
    public final ReplyPayload rule;
    public final NotificationRulesListener listener;
    public final StatusBarNotification sbn;
    public final String loopKey;

    public RunnableTask(String notifKey, NotificationReplyAction action, ReplyPayload rule, NotificationRulesListener listener, StatusBarNotification sbn, String loopKey) {
        this.notifKey = notifKey;
        this.action = action;
        this.rule = rule;
        this.listener = listener;
        this.sbn = sbn;
        this.loopKey = loopKey;
    }

    @Override
    public void run() {
        if (NotificationRules.pendingReplies.get(notifKey) != this) {
            return;
        }
        NotificationRules.pendingReplies.remove(notifKey);
        long now = System.currentTimeMillis();
        Long last = lastReplies.get(loopKey);
        if (last != null && now - last < (long) rule.replyAfterSeconds * 1000L) {
            return;
        }
        RemoteInputSpec[] inputs = action.remoteInputs;
        if (inputs == null || action.actionIntent == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            Bundle results = new Bundle();
            RemoteInput[] remoteInputs = new RemoteInput[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                results.putCharSequence(inputs[i].resultKey, rule.replyText);
                remoteInputs[i] = new RemoteInput.Builder(inputs[i].resultKey).setLabel(inputs[i].label)
                        .setAllowFreeFormInput(inputs[i].allowFreeFormInput).build();
            }
            RemoteInput.addResultsToIntent(remoteInputs, intent, results);
            action.actionIntent.send(listener.getApplicationContext(), 0, intent);
            lastReplies.put(loopKey, now);
        } catch (Exception ignored) {
            // A cancelled reply intent sends nothing.
        }
    }
}
