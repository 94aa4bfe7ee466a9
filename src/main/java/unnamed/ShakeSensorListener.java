package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer listener: a strong jolt, at most once a second, triggers a shake.
 */
public final class ShakeSensorListener implements SensorEventListener
{
	private ShakeTrigger trigger;
	/**
	 * Time of the last trigger in milliseconds. It starts at 0, so the first strong jolt is never
	 * held back.
	 */
	private long last;

	public ShakeSensorListener(ShakeTrigger trigger)
	{
		this.trigger = trigger;
	}

	public final void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = System.currentTimeMillis();
		// The squared magnitude is compared with 19 squared (361) to avoid a square root. For
		// example, readings 0, 9.8 and 17 give about 385, which triggers a shake if the last one
		// was more than 1000 ms ago.
		if (x * x + y * y + z * z > 19f * 19f && now - last > 1000)
		{
			last = now;
			trigger.triggerShake();
		}
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
