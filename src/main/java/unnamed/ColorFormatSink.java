package unnamed;

/** Told the unit of the next frame so the renderer can pick its color format. */
public interface ColorFormatSink {
    void onFrameFormat(UnitValue unitValue);
}
