// Stand-in for dev.fluttercommunity.plus.sensors.SensorsPlugin (sensors_plus plugin): only the members this app calls.
package dev.fluttercommunity.plus.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** The plugin's stream handlers, one per sensor. */
public class SensorsPlugin {
    public final SensorStreamHandler accelerometerStreamHandler;
    public final SensorStreamHandler userAccelStreamHandler;
    public final SensorStreamHandler gyroscopeStreamHandler;
    public final SensorStreamHandler magnetometerStreamHandler;
    public final SensorStreamHandler barometerStreamHandler;

    public SensorsPlugin(Context context) {
        // Each handler here is tied to no event channel, unlike the plugin, which gives every
        // sensor its own channel for Dart to listen on.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerStreamHandler = new SensorStreamHandler(sensorManager, Sensor.TYPE_ACCELEROMETER);
        userAccelStreamHandler = new SensorStreamHandler(sensorManager, Sensor.TYPE_LINEAR_ACCELERATION);
        gyroscopeStreamHandler = new SensorStreamHandler(sensorManager, Sensor.TYPE_GYROSCOPE);
        magnetometerStreamHandler = new SensorStreamHandler(sensorManager, Sensor.TYPE_MAGNETIC_FIELD);
        barometerStreamHandler = new SensorStreamHandler(sensorManager, Sensor.TYPE_PRESSURE);
    }
}
