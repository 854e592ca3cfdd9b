/*
 * Feeds accelerometer movement to the acquisition screen through ISensorCallback. On construction
 * it finds the device's first accelerometer and keeps its delay bounds, or null bounds when there
 * is none. startSensor registers this listener at the normal rate and returns whether that was
 * possible; stopSensor unregisters it. Each accelerometer event passes its x, y and z values to
 * the callback.
 */
package com.welnolin.idcheckio.sdk.service.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

/**
 * class that managed sensor movement event into the acquisition activity
 * @context the application context
 * @iSensorCallback the registered callback to inform sensor event to the ux
 */
class SensorService(private val mContext: Context, private val iSensorCallback: ISensorCallback) : SensorEventListener {

    companion object {
        /**
         * Tag used for logging with this service.
         */
        private const val TAG: String = "SensorService"
    }

    /**
     * Null when the service is unavailable, which makes isSensorSupported false, so the later !!
     * uses only run when it is non-null.
     */
    private val sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    // Minimum delay between two sensor event
    var minDelay: Int?
    var maxDelay: Int?

    val isSensorSupported : Boolean = (sensorManager?.getSensorList(Sensor.TYPE_ACCELEROMETER)?.size ?: 0) > 0

    init {
        if (isSensorSupported) {
            // Only the first accelerometer in the list is read, the same one startSensor
            // registers.
            val currentSensor: Sensor = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)!![0]
            minDelay = currentSensor.minDelay
            maxDelay = currentSensor.maxDelay
        } else {
            minDelay = null
            maxDelay = null
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // Events from any other sensor type are dropped, so only accelerometer readings reach the
        // callback.
        if (event != null && event.sensor != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            iSensorCallback.onMovement(event.values[0], event.values[1], event.values[2])
        }
    }

    fun startSensor(): Boolean {
        LoggingService.writeLog(TAG, "Starting sensor ...", EnumLogLevel.INFO)
        if (isSensorSupported) {
            sensorManager!!.registerListener(this, sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER)!![0], SensorManager.SENSOR_DELAY_NORMAL)
            return true
        }
        else {
            LoggingService.writeLog(TAG,  "Accelerometer not supported by device", EnumLogLevel.WARN)
            return false
        }
    }

    fun stopSensor() {
        // Removes this listener from every sensor it was registered for, and does nothing when the
        // manager is null.
        sensorManager?.unregisterListener(this)
    }
}
