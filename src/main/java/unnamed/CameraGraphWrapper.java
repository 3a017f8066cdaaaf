/*
 * Wraps a graph component scope with a per-instance id and a lock. The graph state and graph
 * config getters read from the scope while holding the lock and throw once closed is set.
 * createSession builds a new session component from the parent scope inside a named trace section.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraphWrapper {

	public CameraGraphWrapper(GraphComponent scope) {
		this.scope = scope;

		// Id used to tell this instance apart from others in its string form.
		int produceInstanceId;
		{
			InstanceCounter instances = CameraPipeInstances.counter;
			// Dereferencing the counter throws NullPointerException right away if it is null.
			instances.getClass();
			// Increments the shared counter atomically, so wrappers built concurrently still get
			// distinct ids.
			produceInstanceId = InstanceCounter.UPDATER.incrementAndGet(instances);
		}
		instanceId = produceInstanceId;
		lock = new Object();
	}

	@Override
	public final String toString() {
		return "CameraPipe-" + instanceId;
	}

	public final GraphComponent scope;
	public final int instanceId;
	public final Object lock;

	/**
	 * Once true, both getters throw IllegalStateException; they read it under lock.
	 */
	public boolean closed;

	public final GraphState getGraphState() {
		synchronized (lock) {
			if (closed) {
				throw new IllegalStateException("Check failed.");
			}
			return (GraphState) scope.graphState.get();
		}
	}

	public final GraphConfig getGraphConfig() {
		synchronized (lock) {
			if (closed) {
				throw new IllegalStateException("Check failed.");
			}
			return (GraphConfig) scope.graphConfig.get();
		}
	}

	public final CameraSession createSession(SessionConfig sessionConfig, CaptureSequenceProcessor captureSequenceProcessor) {
		String traceName = "CXCP#CameraGraph-" + Strings.describe(sessionConfig.cameraId);

		try {
			Trace.beginSection(traceName);
			{
				// The session is built from the parent component, not from this wrapper's own
				// scope.
				GraphComponent graphScope = this.scope.parentComponent;
				return (CameraSession) new SessionComponent(graphScope, new SessionModule(sessionConfig, captureSequenceProcessor))
						.session.get();
			}

		} finally {
			// Runs even when building the session throws, so every begun trace section is ended.
			Trace.endSection();
		}
	}
}
