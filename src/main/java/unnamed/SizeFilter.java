package unnamed;

/** Which output sizes a camera's video may use. */
public interface SizeFilter {
    boolean accepts(int width, int height);
}
