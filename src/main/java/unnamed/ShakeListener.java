/*
 * Registers itself for the default accelerometer at game rate on start() and unregisters on
 * stop(); between those calls every reading is tested and onShake runs inside onSensorChanged.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Watches the accelerometer while started and runs onShake when the phone is shaken. */
public final class ShakeListener implements SensorEventListener {
    private final SensorManager sensors;
    private final Runnable onShake;

    public ShakeListener(Context context, Runnable onShake) {
        this.sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.onShake = onShake;
    }

    public void start() {
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensors.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Compares the squared magnitude with 4g² to skip a square root: g is about 9.81, so the
        // limit is about 384.7; at rest the sum is about 96, while x=y=z=12 gives 432 and fires.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // more than twice gravity is a shake
        if (x * x + y * y + z * z > 4 * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH) {
            // Every reading over the limit runs onShake again, so one shake can fire it several
            // times.
            onShake.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
