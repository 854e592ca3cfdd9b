/*
 * Reads the current battery state once from the system's sticky battery broadcast and reports
 * whether the device is charging and its charge fraction, both to the local log and to the remote
 * trace.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.welnolin.android.etrace.RemoteTrace
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal object BatteryUtils {
    /**
     * Monitor the battery status and log the result.
     */
    fun monitorBatteryStatus(context: Context) {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver does not subscribe to anything; it only returns the last
        // sticky battery intent, or null if none is available.
        val batteryStatus = context.registerReceiver(null, ifilter)
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A null intent leaves status null, which matches neither constant, so isCharging is
        // false.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        LoggingService.writeLog("BatteryUtils", "isCharging = $isCharging", EnumLogLevel.DEBUG)
        RemoteTrace.trace("Battery Charging: $isCharging")

        // Battery level as a fraction of the scale
        val batteryLevel = batteryStatus?.let { intent ->
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // For example, level 45 on scale 100 gives 0.45; with no intent the whole value is
            // null and is logged as such.
            level / scale.toFloat()
        }
        LoggingService.writeLog("BatteryUtils", "batteryLevel = $batteryLevel", EnumLogLevel.DEBUG)
        RemoteTrace.trace("Battery Level: $batteryLevel")
    }
}
