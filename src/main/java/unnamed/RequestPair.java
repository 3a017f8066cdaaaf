package unnamed;

/**
 * Two slots, primary and secondary. As the capture node of the camera pipeline, primary is the
 * request being captured (a ProcessingRequest, null between requests) and secondary the output
 * edge (a Consumer1) that takes each captured image and each capture failure.
 */
public final class RequestPair implements LogEvent {
    public Object primary;
    public Object secondary;

    /** As a pending format of the playback metrics: the format, why it was picked, its session. */
    public Object format;
    public int reason;
    public String sessionId;

    public RequestPair(RequestInfo format, int reason, String sessionId) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
    }

    /**
     * As a map builder (kind 25): keys and values alternate in entries (an Object[]), size counts
     * the pairs, and duplicateKey records a repeated key found while the map is built. Other kinds
     * keep a key-to-value map in entries.
     */
    public Object entries;
    public int size;
    public Object duplicateKey;
    public int kind;

    /** As a usage-log event: the filled log entry and whether it is a create (1) or detect (0) event. */
    public Object logEntry;
    public int logKind;

    /**
     * Kind 25: a map builder with room for four pairs. Other kinds: an empty insertion-ordered map.
     * The char only selects this form.
     */
    public RequestPair(int kind, char unused) {
        this.kind = kind;
        this.entries = kind == 25 ? new Object[8] : java.util.Collections.synchronizedMap(new java.util.LinkedHashMap());
    }

    /** A usage-log event carrying the entry; the byte only selects this form. */
    public RequestPair(Object logEntry, int logKind, byte unused) {
        this.logEntry = logEntry;
        this.logKind = logKind;
    }

    /** Appends a pair to the map builder, growing entries as needed. */
    public RequestPair put(String key, String value) {
        Object[] pairs = (Object[]) entries;
        if (2 * (size + 1) > pairs.length) {
            pairs = java.util.Arrays.copyOf(pairs, Math.max(2 * (size + 1), pairs.length * 2));
            entries = pairs;
        }
        pairs[2 * size] = key;
        pairs[2 * size + 1] = value;
        size++;
        return this;
    }

    /** As an instance pool (kind 30): entries holds up to maxPoolSize pooled instances, size how many. */
    public RequestPair(int maxPoolSize, boolean unused) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.kind = 30;
        this.entries = new Object[maxPoolSize];
    }

    /** The last pooled instance, taken out of the pool; null when the pool is empty. */
    public Object acquire() {
        if (size <= 0) {
            return null;
        }
        Object[] pool = (Object[]) entries;
        int last = size - 1;
        Object instance = pool[last];
        pool[last] = null;
        size--;
        return instance;
    }

    /** Puts instance back in the pool; false when the pool is full. An instance already pooled fails. */
    public boolean release(Object instance) {
        Object[] pool = (Object[]) entries;
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    public RequestPair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** Hands a captured image to the output edge. */
    public void onImage(ImageFrame image) {
        ((Consumer1) secondary).invoke(image);
    }

    /** Hands the failure of a capture request to the output edge. */
    public void onFailure(CaptureFailure failure) {
        ((Consumer1) secondary).invoke(failure);
    }

    /**
     * As the callback table of a lifecycle fragment (kind 21): entries maps keys to
     * LifecycleCallbacks; state is 0 before create, then 1 created, 2 started, 3 resumed,
     * 4 stopped, 5 destroyed; savedState is the state the fragment was created with.
     */
    public int state;
    public android.os.Bundle savedState;

    /**
     * Adds a callback under key; one added after the fragment was created is brought up to the
     * fragment's state on the main thread.
     */
    public void register(String key, LifecycleCallback callback) {
        java.util.Map map = (java.util.Map) entries;
        if (map.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        map.put(key, callback);
        if (state > 0) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (state > 0) {
                    callback.onCreate(savedState != null ? savedState.getBundle(key) : null);
                }
                if (state >= 2) {
                    callback.onStart();
                }
                if (state >= 3) {
                    callback.onResume();
                }
                if (state >= 4) {
                    callback.onStop();
                }
                if (state >= 5) {
                    callback.onDestroy();
                }
            });
        }
    }

    /** The fragment was created: each callback gets the state saved under its key. */
    public void restore(android.os.Bundle saved) {
        state = 1;
        savedState = saved;
        for (Object o : ((java.util.Map) entries).entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) o;
            ((LifecycleCallback) entry.getValue()).onCreate(saved != null ? saved.getBundle((String) entry.getKey()) : null);
        }
    }

    /** Saves each callback's state under its key. */
    public void save(android.os.Bundle out) {
        if (out == null) {
            return;
        }
        for (Object o : ((java.util.Map) entries).entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) o;
            android.os.Bundle bundle = new android.os.Bundle();
            ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle);
            out.putBundle((String) entry.getKey(), bundle);
        }
    }

    /**
     * As an RTSP message: statusCode the reply's status, headers its HeaderMap, body its text. As
     * the request sender of an RTSP session, body is the session and statusCode the next CSeq.
     */
    public int statusCode;
    public Object headers;
    public Object body;
    public RtspRequest lastRequest;

    public RequestPair(int statusCode, HeaderMap headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    /** The request sender of the session. */
    public RequestPair(RtspSession session) {
        this.body = session;
    }

    /** A request with the common headers (user agent, session, the next CSeq, authorization) and extra. */
    public RtspRequest buildRequest(int method, String sessionId, java.util.Map extra, android.net.Uri uri) {
        RtspSession session = (RtspSession) body;
        HeaderBuilder builder = new HeaderBuilder(session.userAgent, sessionId, statusCode++);
        RtspParser.AuthInfo challenge = session.authChallenge;
        RedirectTarget user = session.redirectTarget;
        if (challenge != null && user != null && challenge.scheme == 1) {
            String credentials = user.username + ":" + user.password;
            builder.add("Authorization", "Basic " + android.util.Base64.encodeToString(
                    credentials.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
        }
        builder.addAll(extra);
        return new RtspRequest(uri, method, new HeaderMap(builder), "");
    }

    /** Sends the request and keeps it as pending under its CSeq until the reply comes. */
    public void send(RtspRequest request) {
        RtspSession session = (RtspSession) body;
        int cseq = Integer.parseInt(request.headers.get("CSeq"));
        Preconditions2.checkState(session.pendingRequests.get(cseq) == null);
        session.pendingRequests.append(cseq, request);
        ByteOutput out = new ByteOutput(4);
        out.append(RtspParser.statusText(request.method) + " " + request.uri + " RTSP/1.0");
        HeaderCollection collection = request.headers.headers;
        for (String name : collection.map.keySet()) {
            Streams values = collection.valuesOf(name);
            for (int i = 0; i < values.size(); i++) {
                out.append(name + ": " + values.get(i));
            }
        }
        out.append("");
        out.append(request.body);
        session.responseSink.deliver(out.build());
        lastRequest = request;
    }

    /** Sends the last request again with a new CSeq, keeping its own headers but the common ones. */
    public void resend() {
        RtspRequest last = lastRequest;
        Preconditions2.checkState(last != null);
        java.util.LinkedHashMap extra = new java.util.LinkedHashMap();
        HeaderCollection collection = last.headers.headers;
        for (String name : collection.map.keySet()) {
            if (name.equals("CSeq") || name.equals("User-Agent") || name.equals("Session") || name.equals("Authorization")) {
                continue;
            }
            Streams values = collection.valuesOf(name);
            extra.put(name, values.get(values.size() - 1));
        }
        send(buildRequest(last.method, ((RtspSession) body).sessionId, extra, last.uri));
    }
}
