package unnamed;

/** What the device can render: whether YUV output is supported. */
public final class ColorCapabilities {
    public final boolean yuvSupported;

    public ColorCapabilities(boolean yuvSupported) {
        this.yuvSupported = yuvSupported;
    }

    public boolean supportsYuv() {
        return yuvSupported;
    }
}
