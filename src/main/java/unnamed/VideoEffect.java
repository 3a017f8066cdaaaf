package unnamed;

/** An effect applied to the video frames of a media item; the config lists it by class name. */
public interface VideoEffect {
}
