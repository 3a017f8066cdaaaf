package unnamed;

/** An effect applied to the audio of a media item; the config lists it by class name. */
public interface AudioEffect {
}
