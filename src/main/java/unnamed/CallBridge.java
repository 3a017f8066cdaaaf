package unnamed;

/**
 * Type of NotificationHelper.callBridge, the hook between the call notification and a call in
 * progress. Nothing in this app sets or reads it, so it declares no members.
 */
public final class CallBridge {
    private CallBridge() {
    }
}
