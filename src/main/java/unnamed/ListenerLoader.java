/*
 * Loader tied to exactly one ListenerHolder: the constructor claims the holder's listener slot,
 * and starting and stopping flip the holder's flags. A result arrives in two halves,
 * pendingRequest and pendingResponse, and deliverIfReady hands them on only once both are set.
 * onStartLoading drains the holder's permits before dispatching anything pending, and onReset
 * forgets both halves.
 */
package unnamed;

public final class ListenerLoader extends BaseLoader {
  public PendingRequest pendingRequest;
  public PendingResponse pendingResponse;
  public final ListenerHolder listenerHolder;

  public ListenerLoader(ListenerHolder listener) {
    listenerHolder = listener;
    // Only one loader per holder: constructing a second one on the same holder ends in an
    // exception instead of replacing the first.
    if (listener.listener != null) {
      Preconditions2.fail("There is already a listener registered");
      throw null;
    }
    listener.listener = this;
  }

  @Override
  public final void onStartLoading() {
    ListenerHolder listenerHolder = this.listenerHolder;
    listenerHolder.started = true;
    listenerHolder.stopped = false;
    listenerHolder.paused = false;
    listenerHolder.permits.drainPermits();
    listenerHolder.dispatchPending();
  }

  @Override
  public final void onStopLoading() {
    listenerHolder.started = false;
  }

  @Override
  public final void onReset(ListenerHandle data) {
    super.onReset(data);
    pendingRequest = null;
    pendingResponse = null;
  }

  public final void deliverIfReady() {
    PendingRequest request = pendingRequest;
    PendingResponse response =  pendingResponse;
    // Neither half is delivered alone, so a call made while one is still null does nothing.
    if (request != null && response != null) { 
      super.onReset(response);
      deliver(request, response);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(64);
    sb.append("LoaderInfo{");
    // The result has the form LoaderInfo{<hex identity> #0 : <holder class simple name>{<hex
    // identity of that class>}}.
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" #0 : ");
    Class clazz = listenerHolder.getClass();
    sb.append(clazz.getSimpleName());
    sb.append("{");
    sb.append(Integer.toHexString(System.identityHashCode(clazz)));
    sb.append("}}");
    return sb.toString();
  }
}
