/*
 * Enumerates four task states, whose declaration order fixes their ordinals from 0 to 3.
 */
package unnamed;

public enum TaskState {
    IDLE, QUEUING, QUEUED, RUNNING;
}
