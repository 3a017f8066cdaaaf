package unnamed;

/**
 * The app that auth instances, users and auth operations belong to. Each app has its own auth
 * instance (EncoderRegistry3.authFor).
 */
public final class FirebaseAppInitializer {
}
