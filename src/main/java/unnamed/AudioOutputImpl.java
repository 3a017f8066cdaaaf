package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * An AudioOutput made by ViewFactoryImpl: written frames queue with their times until discarded
 * or flushed; nothing is accepted before start or after release.
 */
public final class AudioOutputImpl implements AudioOutput {
    public final Context context;
    public final Check messenger;
    public final ViewCodec codec;
    public final ArrayList<Frame> frames = new ArrayList<>();
    public final ArrayList<Long> times = new ArrayList<>();
    public OutputConfig config;
    public Format format;
    public Executor executor;
    public OutputCallback callback;
    public CompositeHandler listener;
    public boolean started;
    public boolean released;

    public AudioOutputImpl(Context context, Check messenger, ViewCodec codec) {
        this.context = context;
        this.messenger = messenger;
        this.codec = codec;
    }

    @Override
    public void setConfig(OutputConfig config) {
        this.config = config;
    }

    @Override
    public void setCallback(Executor executor, OutputCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void setListener(CompositeHandler compositeHandler) {
        this.listener = compositeHandler;
    }

    @Override
    public void start() {
        if (released) {
            throw new IllegalStateException("released");
        }
        started = true;
    }

    @Override
    public void write(Format format, Frame frame, long pts) {
        if (!started || released) {
            throw new IllegalStateException("not started");
        }
        this.format = format;
        frames.add(frame);
        times.add(pts);
    }

    @Override
    public void discard(Frame frame) {
        int index = frames.indexOf(frame);
        if (index >= 0) {
            frames.remove(index);
            times.remove(index);
        }
    }

    @Override
    public void flush() {
        frames.clear();
        times.clear();
    }

    @Override
    public void release() {
        flush();
        started = false;
        released = true;
    }
}
