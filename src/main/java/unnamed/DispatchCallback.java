package unnamed;

/** The data of the loaded media that goes with a load event, handed on as is by TaskRunnable2 kind 1. */
public interface DispatchCallback {
}
