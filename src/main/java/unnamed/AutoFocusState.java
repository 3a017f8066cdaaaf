/*
 * Six constants for auto-focus status, UNKNOWN first and LOCKED last.
 */
package unnamed;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED;

    AutoFocusState() {
    }
}
