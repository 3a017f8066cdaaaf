package unnamed;

/** A user action on a screen, sent to the screen's dispatcher as an ActionEvent. */
public interface Action {
}
