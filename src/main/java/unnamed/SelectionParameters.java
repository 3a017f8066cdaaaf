package unnamed;

/** The constraints and preferences that video track selection works with. */
public final class SelectionParameters {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public float maxVideoFrameRate = Integer.MAX_VALUE;
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public ValueList preferredMimeTypes = new ValueList();
    public ValueList preferredLanguages = new ValueList();
    public int preferredRoleFlags;
    public boolean allowNonSeamlessAdaptiveness = true;
    public boolean exceedRendererCapabilities;
    public boolean exceedVideoConstraints = true;
    public boolean forceLowestBitrate;
}
