package unnamed;

/** The channel that carries RTSP messages; its sender writes them on a thread of their own. */
public final class RtspMessageChannel {
}
