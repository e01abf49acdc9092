/*
 * Single shared instance that turns accelerometer readings into a coarse orientation signal for
 * registered listeners. Adding a listener registers the sensor if it is not already active. A
 * removal that leaves the list empty unregisters it. Each event yields a tilt angle in the screen
 * plane, normalised to 0–359. 0 is dispatched for angles strictly between 225 and 315, 1 for those
 * strictly inside 315–360 or 0–45, and nothing otherwise. Listeners are held weakly, so callers
 * must keep their own strong reference.
 */
package com.ixvoro.android.zcjb.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixvoro.android.zcjb.application.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class OrientationSensorManager {
    private volatile static OrientationSensorManager instance;

    /**
     * Copy-on-write iteration works on a snapshot, which lets the loops below remove entries while
     * iterating.
     */
    private CopyOnWriteArrayList<WeakReference<OrientationListener>> listeners = new CopyOnWriteArrayList<>();

    private SensorManager sensorManager;
    private Sensor accelerometer;

    private OrientationSensorListener sensorListener;

    /**
     * Guards against registering the sensor callback twice.
     */
    private AtomicBoolean listening = new AtomicBoolean(false);

    public static OrientationSensorManager getInstance() {

        if (instance == null) {
            synchronized (OrientationSensorManager.class) {
                if (instance == null) {
                    instance = new OrientationSensorManager();
                }
            }
        }
        return instance;
    }

    private OrientationSensorManager() {
        sensorManager = (SensorManager) BaseApplication.getAppContext().getSystemService(BaseApplication.getAppContext().SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new OrientationSensorListener();
    }

    public interface OrientationListener {
        void onOrientationChanged(int or);
    }

    public synchronized void addListener(OrientationListener listener) {
        // Duplicates are kept, so a listener added twice is called twice per event; removeListener
        // drops every matching entry.
        listeners.add(new WeakReference<>(listener));
        registerSensor();
    }

    private void registerSensor() {
        if (!listening.get()) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            listening.set(true);
        }
    }

    public synchronized void removeListener(OrientationListener listener) {
        for (WeakReference<OrientationListener> w : listeners) {
            // Matches by equals and also prunes entries whose listener has been collected.
            if (w.get() == null || (w.get() != null && w.get().equals(listener))) {
                listeners.remove(w);
            }
        }

        // Only this path unregisters; pruning in dispatchOrientation can empty the list while the
        // sensor stays registered.
        if (listeners.size() == 0) {
            unregisterSensor();
        }
    }

    private void unregisterSensor() {
        sensorManager.unregisterListener(sensorListener);
        listening.set(false);
    }

    private void dispatchOrientation(int or) {
        for (WeakReference<OrientationListener> w : listeners) {
            OrientationListener l = w.get();
            if (l == null) {
                listeners.remove(w);
            } else {
                l.onOrientationChanged(or);
            }
        }
    }

    public class OrientationSensorListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {

            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];

            int orientation = -1;
            // When 4*(x²+y²) < z², the horizontal part is less than half of z and orientation
            // stays -1, so nothing is dispatched.
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                // atan2 gives -180..180 degrees, so 90 minus it lies in -90..270 before
                // normalising. Example: values {9.8, 0, 0} give atan2(0, -9.8) = 180, 90-180 =
                // -90, normalised to 270, and 0 is dispatched.
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            if (orientation > 225 && orientation < (360 - 45)) {
                dispatchOrientation(0);
            } else if ((orientation > (360 - 45) && orientation < 360) || (orientation > 0 && orientation < 45)) {
                dispatchOrientation(1);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

}
