/*
 * Forwards the events of one stream to the channel's messenger, encoded by the channel's codec.
 * handler.second is an AtomicReference naming the sink now active, and handler.third is the
 * EventChannelInfo.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The sink of one event stream of an event channel handler (CompositeHandler type 14). Events
 * are sent only while this sink is the active one and has not ended.
 */
public final class EventSinkImpl implements DialerLauncher {
    public final CompositeHandler handler;
    private final AtomicBoolean hasEnded = new AtomicBoolean(false);

    public EventSinkImpl(CompositeHandler handler) {
        this.handler = handler;
    }

    /**
     * Active means endOfStream has not run on this sink and the handler's reference still points
     * at it. A sink that has been replaced sends nothing more.
     */
    private boolean isActive() {
        return !hasEnded.get() && ((AtomicReference) handler.second).get() == this;
    }

    @Override
    public void success(Object event) {
        if (!isActive()) {
            return;
        }
        EventChannelInfo channel = (EventChannelInfo) handler.third;
        channel.messenger.send(channel.name, channel.codec.encodeSuccess(event));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (!isActive()) {
            return;
        }
        EventChannelInfo channel = (EventChannelInfo) handler.third;
        channel.messenger.send(channel.name, channel.codec.encodeError(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void endOfStream() {
        // getAndSet marks the end before the check, so only the first call can send the close. A
        // later call sends nothing, and so does a call on a replaced sink, though that call still
        // leaves this sink ended.
        if (hasEnded.getAndSet(true) || ((AtomicReference) handler.second).get() != this) {
            return;
        }
        EventChannelInfo channel = (EventChannelInfo) handler.third;
        channel.messenger.send(channel.name, null);
    }
}
