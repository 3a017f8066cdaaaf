package unnamed;

/**
 * The SMS channel's "messages": the latest SMS and MMS of one thread, oldest first, at most the
 * call's "limit" (100 when absent), as SmsMessageHelper.getThreadMessages gives them.
 */
public final class MessagesTask implements GestureListener {
    public final SuspendHandler host;
    public final long threadId;
    public final MethodCall call;

    public MessagesTask(SuspendHandler host, long threadId, MethodCall call) {
        this.host = host;
        this.threadId = threadId;
        this.call = call;
    }

    @Override
    public Object invoke() {
        Number limit = (Number) call.argument("limit");
        return SmsMessageHelper.getThreadMessages(host.activity, threadId, limit != null ? limit.intValue() : 100);
    }
}
