package unnamed;

import android.util.Pair;

import java.util.ArrayDeque;

/**
 * Hands the frames of one stage to the next as the next one can take them. Frames that arrive
 * while it is full wait here; end of stream waits behind them.
 */
public final class FrameConsumptionQueue {
    private static final long END_OF_SOURCE = Long.MIN_VALUE;

    public final ConsumingShaderStage glObjects;
    public final ShaderStage consumer;
    public final TaskExecutor executor;
    private final ArrayDeque<Pair<TextureInfo, Long>> availableFrames = new ArrayDeque<>();
    private int consumerCapacity;

    public FrameConsumptionQueue(ConsumingShaderStage glObjects, ShaderStage consumer, TaskExecutor executor) {
        this.glObjects = glObjects;
        this.consumer = consumer;
        this.executor = executor;
    }

    /** The next stage can take one more frame: the oldest waiting one goes, else capacity grows. */
    public synchronized void onReadyForInput() {
        Pair<TextureInfo, Long> pending = availableFrames.poll();
        if (pending == null) {
            consumerCapacity++;
            return;
        }
        long presentationTimeUs = pending.second;
        if (presentationTimeUs == END_OF_SOURCE) {
            executor.submit(consumer::signalEndOfCurrentInputStream, true);
        } else {
            executor.submit(() -> consumer.queueInputFrame(glObjects, pending.first, presentationTimeUs), true);
            // End of stream waiting right behind the last frame follows it at once.
            Pair<TextureInfo, Long> next = availableFrames.peek();
            if (next != null && next.second == END_OF_SOURCE) {
                availableFrames.remove();
                executor.submit(consumer::signalEndOfCurrentInputStream, true);
            }
        }
    }

    /** Drops waiting frames and the known capacity. */
    public synchronized void onFlush() {
        availableFrames.clear();
        consumerCapacity = 0;
    }

    /** Passes the frame on when the next stage has room, else keeps it waiting. */
    public synchronized void queueFrame(TextureInfo frame, long presentationTimeUs) {
        if (consumerCapacity > 0) {
            executor.submit(() -> consumer.queueInputFrame(glObjects, frame, presentationTimeUs), true);
            consumerCapacity--;
        } else {
            availableFrames.add(Pair.create(frame, presentationTimeUs));
        }
    }

    /** Ends the stream after the frames still waiting. */
    public synchronized void signalEndOfStream() {
        if (!availableFrames.isEmpty()) {
            availableFrames.add(Pair.create(TextureInfo.UNSET, END_OF_SOURCE));
        } else {
            executor.submit(consumer::signalEndOfCurrentInputStream, true);
        }
    }
}
