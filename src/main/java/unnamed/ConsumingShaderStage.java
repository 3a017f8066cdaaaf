package unnamed;

/** The GL objects (textures, framebuffers) a chain of shader stages shares. */
public interface ConsumingShaderStage {
}
