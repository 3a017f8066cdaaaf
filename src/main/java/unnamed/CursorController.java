package unnamed;

/** Sets the system mouse cursor by kind. */
public interface CursorController {
    void setSystemCursor(String kind);
}
