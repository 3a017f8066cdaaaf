package unnamed;

/** The failure of a task, with a code such as "INTERNAL_ERROR" and a message. */
public class TaskFailure extends Exception {
    public final String code;

    public TaskFailure(String code, String message) {
        super(message);
        this.code = code;
    }
}
