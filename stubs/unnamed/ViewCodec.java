// Stands in for the Flutter engine's MessageCodec (io.flutter.plugin.common) that decodes a platform view's creation arguments.
package unnamed;

/** Decodes the arguments a platform view is created with. */
public interface ViewCodec {
}
