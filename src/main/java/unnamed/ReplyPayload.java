package unnamed;

import java.util.List;

/**
 * One notification rule of prefs "notifman" "rules": when a notification of one of the packages
 * (all when empty) has a title holding one of the senders and a text holding one of the keywords,
 * the action runs ("speak", "dismiss", "unsilence", "customAlert", "batch", "autoReply", "remindMe"
 * or "cooldown"), with the settings that action reads.
 */
public final class ReplyPayload {
    public final boolean enabled;
    public final String action;
    public final List packages;
    public final List keywords;
    public final List senders;
    public final int withinSeconds;
    public final int repeatEverySeconds;
    public final int replyAfterSeconds;
    public final String replyText;
    public final int batchAtHour;
    public final String sound;
    public final boolean vibrate;
    public final boolean highPriority;

    public ReplyPayload(boolean enabled, String action, List packages, List keywords, List senders,
                        int withinSeconds, int repeatEverySeconds, int replyAfterSeconds, String replyText,
                        int batchAtHour, String sound, boolean vibrate, boolean highPriority) {
        this.enabled = enabled;
        this.action = action;
        this.packages = packages;
        this.keywords = keywords;
        this.senders = senders;
        this.withinSeconds = withinSeconds;
        this.repeatEverySeconds = repeatEverySeconds;
        this.replyAfterSeconds = replyAfterSeconds;
        this.replyText = replyText;
        this.batchAtHour = batchAtHour;
        this.sound = sound;
        this.vibrate = vibrate;
        this.highPriority = highPriority;
    }

    /** The action as recorded in the history: its name, with the hour for "batch". */
    public String actionLabel() {
        if (action.equals("batch")) {
            return action + "@" + batchAtHour;
        }
        return action;
    }
}
