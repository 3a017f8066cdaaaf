package unnamed;

/** The shared instance that MeteringUtil.getCache hands out, one per cache key. */
public final class MeteringParameters {

    /** The last 100 prompt metric events with their operation; nothing is sent anywhere. */
    public final java.util.ArrayDeque<Object[]> events = new java.util.ArrayDeque<>();

    public void dispatch(PromptMetadataBuilder event, SapiOperation operation) {
        synchronized (events) {
            if (events.size() == 100) {
                events.removeFirst();
            }
            events.addLast(new Object[]{event, operation});
        }
    }
}
