package unnamed;

/** The state an image analyzer runs with: whether it is attached, and how output is rotated. */
public final class AnalysisState {
    public volatile boolean attached;
    /** True when output images are already rotated, so no further rotation is reported. */
    public volatile boolean outputRotationApplied;
    public volatile int relativeRotation;
}
