package unnamed;

import java.util.HashMap;
import java.util.UUID;

/** Tracks the playback sessions of the player, one per window, and which one is current. */
public final class SessionTracker {
    public RequestEvent listener;
    public Timeline timeline;
    public final HashMap<String, SessionEntry> sessions = new HashMap<>();
    public String currentSessionId;

    /** Ends the current session. */
    public void closeCurrentSession(SessionEntry entry) {
        entry.isActive = false;
        currentSessionId = null;
    }

    /** Makes the session of the event's period current, creating it when new. */
    public synchronized void updateCurrentSession(EventEntry entry) {
        if (entry.periodId == null) {
            return;
        }
        String id = getSessionId(entry.timeline, entry.periodId);
        SessionEntry session = sessions.get(id);
        if (!session.isCreated) {
            session.isCreated = true;
        }
        session.isActive = true;
        currentSessionId = id;
    }

    /** Creates the session of the event's period if there is none yet. */
    public synchronized void updateSessions(EventEntry entry) {
        if (entry.periodId != null) {
            getSessionId(entry.timeline, entry.periodId);
        }
    }

    /** The id of the session of the period, creating the session if needed. */
    public synchronized String getSessionId(Timeline timeline, EventTime periodId) {
        for (SessionEntry session : sessions.values()) {
            if (session.windowSequenceNumber == periodId.windowSequenceNumber) {
                return session.id;
            }
        }
        SessionEntry session = new SessionEntry(UUID.randomUUID().toString(), periodId.windowSequenceNumber);
        sessions.put(session.id, session);
        return session.id;
    }
}
