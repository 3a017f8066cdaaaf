/*
 * Sensor listener with two modes chosen by the constructor. Mode 0 holds a PocketCheckService and
 * sets its listening flag from proximity readings. Mode 1 treats target as a CallbackDispatcher
 * and starts analytics on strong acceleration; its callbacks return early when CrashReporter lists
 * this listener and report any throwable instead of propagating it.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import org.renlebex.android.PocketCheckService;

public final class PocketSensorListener implements SensorEventListener {
    public final int mode;
    /**
     * Set only by the mode-0 constructor; in mode 1 it starts null, so events do nothing until it
     * is assigned.
     */
    public Object target;

    public PocketSensorListener(PocketCheckService service) {
        this.mode = 0;
        this.target = service;
    }

    public PocketSensorListener() {
        this.mode = 1;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (!CrashReporter.disabledClasses.contains(this)) {
                try {
                    sensorEvent.getClass();
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                    if (dispatcher != null) {
                        float[] values = sensorEvent.values;
                        // Reading indexes 0 to 2 throws on a shorter array, and the catch below
                        // reports that.
                        float x = values[0];
                        float y = values[1];
                        float z = values[2];
                        // Acceleration in multiples of standard gravity
                        double gx = x / 9.80665f;
                        double gy = y / 9.80665f;
                        double gz = z / 9.80665f;
                        // Example: a reading of (0, 0, 25) gives about 2.55 g, above the 2.3
                        // threshold, so analytics start; a device at rest near 1 g triggers
                        // nothing.
                        double magnitude = Math.sqrt((gz * gz) + ((gy * gy) + (gx * gx)));
                        if (magnitude > 2.3d) {
                            dispatcher.startAnalytics();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    CrashReporter.report(error, this);
                    return;
                }
            } else {
                return;
            }
        } else {
            sensorEvent.getClass();
            Sensor sensor = ((PocketCheckService) this.target).proximitySensor;
            // Falls back to 5 when the service has no proximity sensor.
            float maxRange = 5.0f;
            if (sensor != null) {
                maxRange = sensor.getMaximumRange();
            }
            PocketCheckService service = (PocketCheckService) this.target;
            float[] values = sensorEvent.values;
            values.getClass();
            // Example: with a maximum range of 8, a reading of 3 sets listening to true, while 6
            // sets it to false because of the fixed limit of 5; an empty values array also gives
            // false.
            service.listening = values.length != 0 && sensorEvent.values[0] < maxRange && sensorEvent.values[0] < 5.0f;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        int currentMode = this.mode;
        // Mode 0 ignores accuracy changes; mode 1 only null-checks the sensor under the same
        // guard.
        if (currentMode != 0) {
            if (CrashReporter.disabledClasses.contains(this)) {
                return;
            }
            try {
                sensor.getClass();
            } catch (Throwable error) {
                CrashReporter.report(error, this);
            }
        }
    }

    private void noteSensorEvent(Sensor sensor, int i) {
    }
}
