/*
 * Builds a new AudioOutputImpl on each create call from the passed context plus the messenger and
 * codec fixed at construction.
 */
package unnamed;

import android.content.Context;

public final class ViewFactoryImpl implements PlatformViewFactory {
    public final Check messenger;
    public final ViewCodec codec;
    public ViewFactoryImpl(Check messenger, ViewCodec codec) { this.messenger = messenger; this.codec = codec; }
    @Override public final AudioOutput create(Context context, boolean secure) {
        return new AudioOutputImpl(context, messenger, codec);
    }
}
