package unnamed;

/** A loaded or loading chunk of media, as seen when deciding whether to cancel it. */
public class MediaChunkInfo {
}
