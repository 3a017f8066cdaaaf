package unnamed;

/**
 * Marks a class that maps an on-device model's configuration to its numeric feature code (see
 * MultiSdkBridge.resolveFeatureCode); it declares no members of its own.
 */
public interface ModelCodeMapper {
}
