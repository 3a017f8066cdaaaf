package unnamed;

/** A part of the app that needs the native library loaded before it is used. */
public interface LibraryComponent {
}
