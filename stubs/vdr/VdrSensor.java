// Stands in for the sensor SDK's VDR sensor source (vdr.VdrSensor): reads the accelerometer,
// gyroscope and magnetometer through the framework's SensorManager and calls its listeners with
// each sample (local wall-clock ms, sensor timestamp ms).
package vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VdrSensor {

    private static final Map<Listener, SensorEventListener> REGISTERED = new ConcurrentHashMap<>();

    private VdrSensor() {
    }

    public static void addListener(Context context, final Listener listener) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm == null || REGISTERED.containsKey(listener)) {
            return;
        }
        SensorEventListener bridge = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                long ts = event.timestamp / 1000000L;
                float[] v = event.values.clone();
                switch (event.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        listener.onAcceleration(v, now, ts);
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        listener.onGyroscope(v, now, ts);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        listener.onMagnetic(v, now, ts);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        REGISTERED.put(listener, bridge);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sm.getDefaultSensor(type);
            if (sensor != null) {
                sm.registerListener(bridge, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public static void removeListener(Context context, Listener listener) {
        SensorEventListener bridge = REGISTERED.remove(listener);
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (bridge != null && sm != null) {
            sm.unregisterListener(bridge);
        }
    }

    public interface Listener {
        void onMagnetic(float[] mag, long localTimeMills, long timeStampMs);

        void onGyroscope(float[] gyro, long localTimeMills, long timeStampMs);

        void onGyroscopeSecondary(float[] gyro, long localTimeMills, long timeStampMs);

        void onAcceleration(float[] acc, long localTimeMills, long timeStampMs);

        void onOrientation(float x, float y, float z, long localTimeMills, long timeStamp);

        void onHeading(float[] values);

        void onPressure(float[] values);

        void onLight(float[] values);

        void onProximity(float[] values, long localTimeMills);

        void onTemperature(float[] values, long localTimeMills);

        void onDeviceState(float[] values, long localTimeMills);

        void onMagneticRaw(float[] values, long localTimeMills);

        void onSingleValue(float[] values, long localTimeMills);

        void onAccelerationRaw(float[] acc, long localTimeMills);

        void onAttitude(float[] values);
    }
}
