package unnamed;

/** The groups of event parameters that PurchaseParamHelper sorts. */
public enum ParameterGroup {
    IAPParameters
}
