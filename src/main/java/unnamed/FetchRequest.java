package unnamed;

/** What an image loader fetches: the model and its target size. */
public final class FetchRequest {
    public final Object model;
    public final int width;
    public final int height;

    public FetchRequest(Object model, int width, int height) {
        this.model = model;
        this.width = width;
        this.height = height;
    }
}
