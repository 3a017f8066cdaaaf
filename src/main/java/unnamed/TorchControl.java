package unnamed;

import kotlinx.coroutines.Job;

/** Turns a camera's torch to a state; the job completes when the camera has applied it. */
public interface TorchControl {
    Job setTorchState(int state);
}
