/*
 * Declares a callback whose one method receives a key and a CallbackResult.
 */
package unnamed;

public interface Callback2 {
    void onResult(Object pressureGroupKey, CallbackResult effectiveThrottleState);
}
