package unnamed;

/** The features of the app events library that FeatureManager switches on or off. */
public enum Feature {
    OnDevicePostInstallEventProcessing,
    GPSARATriggers,
    GPSPACAProcessing
}
