package unnamed;

/** The 4x4 matrices a compositor reuses for every frame, and the current viewport size. */
public final class TransformMatrices {
    public float[] frameScale;
    public float[] translation;
    public float[] offset;
    public float[] rotation;
    public float[] layoutScale;
    public float[] inverseLayoutScale;
    public float[] aspectScale;
    public float[] inverseAspectScale;
    public float[] transformation;
    public FrameSize viewportSize;
}
