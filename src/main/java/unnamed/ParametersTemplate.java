package unnamed;

/** A key template: the key parameters new keys are made from. */
public final class ParametersTemplate {
    public final KeyParameters parameters;

    public ParametersTemplate(KeyParameters parameters) {
        this.parameters = parameters;
    }
}
