package unnamed;

/** Key parameters, the name AesSivParameters builds on: the contract is KeyTemplateBase's. */
public abstract class KeyParameters extends KeyTemplateBase {
}
