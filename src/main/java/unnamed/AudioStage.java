package unnamed;

/** One processing stage of a player's audio chain. */
public interface AudioStage {
    /** Whether the stage changes the audio with its current settings. */
    boolean isActive();
}
