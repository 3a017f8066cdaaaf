package unnamed;

/** How a queued bitmap is shown: the frame times it is rendered at. */
public class RenderOptions {
}
