package unnamed;

/** Told when the item at a position changed, and what it changed to. */
public interface Executor {
    void onChanged(int position, Object value);
}
