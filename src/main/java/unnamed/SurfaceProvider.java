/*
 * A ServiceScope that also exposes a Recorder through getRecorder.
 */
package unnamed;

public interface SurfaceProvider extends unnamed.ServiceScope {
    unnamed.Recorder getRecorder();
}
