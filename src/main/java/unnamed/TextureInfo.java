package unnamed;

/** A GL texture with the framebuffer it is attached to and its size; -1 ids when unset. */
public final class TextureInfo {
    public static final TextureInfo UNSET = new TextureInfo(-1, -1, -1, -1, -1);

    public final int texId;
    public final int fboId;
    public final int rboId;
    public final int width;
    public final int height;

    public TextureInfo(int texId, int fboId, int rboId, int width, int height) {
        this.texId = texId;
        this.fboId = fboId;
        this.rboId = rboId;
        this.width = width;
        this.height = height;
    }
}
