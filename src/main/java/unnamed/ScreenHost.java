package unnamed;

/** A screen and the host that holds its event dispatcher. */
public class ScreenHost {
    public final AesGcmTemplateBuilder templateBuilder;

    public ScreenHost(AesGcmTemplateBuilder templateBuilder) {
        this.templateBuilder = templateBuilder;
    }
}
