/*
 * Mutable fields that RequestInfo's constructor copies and buildUpon fills back in.
 */
package unnamed;

/** Builds a RequestInfo. */
public final class RequestInfoBuilder {
    public int width;
    public int height;
    public String mimeType;
    public int format;
}
