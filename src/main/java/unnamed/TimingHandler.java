package unnamed;

/** Handles each kind of timing event; each answers COROUTINE_SUSPENDED while it waits. */
public interface TimingHandler {
    Object onUpdate(TimingUpdate event, Object continuation);

    Object onReset(TimingReset event, Object continuation);

    Object onSample(TimingSample event, Object continuation);

    Object onMark(TimingMark event, Object continuation);
}
