// Stand-in for the Flutter engine's BinaryMessenger and for the Dart side behind it. The engine part
// keeps each channel's handler by name; the Dart part calls a handler and reports what it answered,
// and keeps, in order, each message that native code sent to the Dart side.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelMessenger {
    /** One message from native code to the Dart side, with the callback that waits for its answer (or null). */
    public static final class Message {
        public final String channel;
        public final String method;
        public final Object arguments;
        public MethodResultHandler callback;

        Message(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }
    }

    /** What a handler answered: a success value, an error, or not implemented (answered stays false while none came). */
    public static final class Answer implements MethodResultHandler {
        public boolean answered;
        public boolean implemented = true;
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
            errorMessage = message;
            value = details;
        }

        @Override
        public void notImplemented() {
            answered = true;
            implemented = false;
        }
    }

    public final Map<String, MethodCallHandler> handlers = new LinkedHashMap<>();
    public final List<Message> sentToDart = new ArrayList<>();

    public void setHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    void toDart(String channel, String method, Object arguments, MethodResultHandler callback) {
        Message message = new Message(channel, method, arguments);
        message.callback = callback;
        sentToDart.add(message);
    }

    /**
     * The sink of an event channel, for a Dart side that listens from the start: each event, error
     * and end of stream is kept like a message, under the method names event, error and end.
     */
    public DialerLauncher eventSink(String channel) {
        return new DialerLauncher() {
            @Override
            public void success(Object event) {
                toDart(channel, "event", event, null);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                toDart(channel, "error", errorCode + ": " + errorMessage, null);
            }

            @Override
            public void endOfStream() {
                toDart(channel, "end", null, null);
            }
        };
    }

    /** The Dart side calls method on channel; a channel with no handler answers not implemented. */
    public Answer invoke(String channel, String method, Object arguments) {
        Answer answer = new Answer();
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            answer.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), answer);
        }
        return answer;
    }
}
