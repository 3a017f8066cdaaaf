package unnamed;

import java.util.List;

/**
 * A move waiting for the user's write permission: first the media uris, second the target
 * relative path, third the result to answer.
 */
public final class PendingMediaRequest {
    public final Object first;
    public final Object second;
    public final Object third;

    public PendingMediaRequest(List files, String path, MethodResultHandler methodResult) {
        this.first = files;
        this.second = path;
        this.third = methodResult;
    }
}
