/*
 * Callback interface with one method that receives an Event.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(Event event);
}
