package unnamed;

/** The application an app event is logged for; events are collected per application id. */
public final class EventContext {
    public final String applicationId;

    public EventContext(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventContext && ObjectEquality.areEqual(applicationId, ((EventContext) other).applicationId);
    }

    @Override
    public int hashCode() {
        return applicationId == null ? 0 : applicationId.hashCode();
    }
}
