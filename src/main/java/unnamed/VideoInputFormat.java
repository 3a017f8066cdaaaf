package unnamed;

/** The format of the video a renderer now receives. */
public final class VideoInputFormat {
}
