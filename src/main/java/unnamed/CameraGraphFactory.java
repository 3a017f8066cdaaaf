/*
 * Gives stream numbers to a session's outputs and pairs them with a new graph configuration that
 * carries the given session parameters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the camera graph configuration of a session configuration: every output of the session
 * gets a stream, numbered in order.
 */
public final class CameraGraphFactory {
    public final StreamFormatFactory formatFactory;
    public final SessionDataSource dataSource;
    public final CameraIdWrapper cameraId;
    public final UseCaseCameraConfig useCaseCamera;
    public final CameraGraphId graphId;
    public final CameraQuirks quirks;
    public final CameraMetadataSource metadata;
    public final Object templateParams;
    public final Object streamUseCases;

    public CameraGraphFactory(StreamFormatFactory formatFactory, SessionDataSource dataSource, CameraIdWrapper cameraId,
            UseCaseCameraConfig useCaseCamera, CameraGraphId graphId, CameraQuirks quirks, CameraMetadataSource metadata,
            Object templateParams, Object streamUseCases) {
        this.formatFactory = formatFactory;
        this.dataSource = dataSource;
        this.cameraId = cameraId;
        this.useCaseCamera = useCaseCamera;
        this.graphId = graphId;
        this.quirks = quirks;
        this.metadata = metadata;
        this.templateParams = templateParams;
        this.streamUseCases = streamUseCases;
    }

    /**
     * The graph configuration and, by output, its stream number. sessionParameters and
     * extraStreams add to what the session configuration gives.
     */
    public CameraGraphCreationResult create(int operatingMode, SessionConfigSpec sessionConfig, boolean isExtensions,
            Object extensionMode, Object callbacks, Map sessionParameters, Map extraStreams) {
        // Insertion order is kept, so numbers follow the session's output order; for example
        // outputs a, b with extra keys b, c give a=0, b=1, c=2.
        Map streams = new LinkedHashMap();
        int next = 0;
        for (Object output : sessionConfig.outputs) {
            streams.put(output, next++);
        }
        // An extra output gets a number only when the session does not list it already, so b above
        // keeps 1 and no number is skipped.
        for (Object output : extraStreams.keySet()) {
            if (!streams.containsKey(output)) {
                streams.put(output, next++);
            }
        }
        CameraGraphConfig config = new CameraGraphConfig();
        // Each call makes a fresh configuration, and configurations are compared by identity, so
        // two calls never give equal configurations even for the same input.
        config.sessionParameters.putAll(sessionParameters);
        return new CameraGraphCreationResult(config, streams);
    }
}
