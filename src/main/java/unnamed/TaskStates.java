package unnamed;

/** The state of the task last observed. */
public final class TaskStates {
    public static volatile TaskState current = TaskState.IDLE;

    private TaskStates() {
    }
}
