// Stand-in for dev.fluttercommunity.plus.sensors.StreamHandlerImpl (sensors_plus plugin): only the members this app calls.
package dev.fluttercommunity.plus.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The event stream of one sensor: its sensor, the listener registered while Dart listens (null
 * otherwise) and the sampling period in microseconds.
 */
public class SensorStreamHandler {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorEventListener listener;
    public int samplingPeriod = 200000;

    public SensorStreamHandler(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(sensorType);
    }
}
