package unnamed;

/** An action of no argument, run when its owner asks (a button press, for example). */
public interface Callback {
    Object invoke();
}
