package unnamed;

/** The load an event of the media source list reports on, handed on as is by TaskRunnable2 kind 1. */
public interface DispatchRequest {
}
