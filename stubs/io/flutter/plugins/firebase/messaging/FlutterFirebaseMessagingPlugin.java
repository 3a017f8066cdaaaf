// Stand-in for io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin (firebase_messaging plugin): only the members this app calls.
package io.flutter.plugins.firebase.messaging;

/** The firebase_messaging plugin. */
public class FlutterFirebaseMessagingPlugin {
}
