/*
 * Context extensions for screen brightness, write-settings permission, dimension resources and NFC
 * state. Changing brightness needs the app to hold write-settings permission: getCanWrite tests it
 * and allowWritePermission opens the system screen to grant it. The read helpers return -1 when a
 * setting cannot be read, and getBrightnessAsFloat builds on getBrightness.
 */
package com.welnolin.idcheckio.sdk.utils.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.DimenRes
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

object ContextExtension {
    const val TAG = "ContextExtension"
}

/**
 * The mode is switched to manual first, so that automatic brightness does not override the value
 * written next. Settings.System brightness values are on a 0..255 scale.
 */
fun Context.setBrightness(value: Int) {
    LoggingService.writeLog("ContextExtension", "Context.setBrightness($value)", EnumLogLevel.VERBOSE)
    Settings.System.putInt(
        contentResolver,
        Settings.System.SCREEN_BRIGHTNESS_MODE,
        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
    )
    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, value)
}

fun Context.getCanWrite() = Settings.System.canWrite(this)
/**
 * Opens the system write-settings screen for this package; the result is not returned, so callers
 * re-check getCanWrite afterwards.
 */
fun Context.allowWritePermission() {
    startActivity(
        Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")
        )
    )
}

/**
 * Returns -1 when the setting is absent, which callers must tell apart from a real 0..255 level.
 */
fun Context.getBrightness(): Int {
    return try {
        Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    } catch (e: Settings.SettingNotFoundException) {
        LoggingService.writeLog("ContextExtension", "Context.brightness: erreur de lecture du SCREEN_BRIGHTNESS : ${e.message}", EnumLogLevel.DEBUG, e)
        -1
    }
}

fun Context.getBrightnessMode(): Int {
    return try {
        Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
    } catch (e: Settings.SettingNotFoundException) {
        LoggingService.writeLog("ContextExtension", "Context.brightnessMode: erreur de lecture du SCREEN_BRIGHTNESS_MODE : ${e.message}", EnumLogLevel.DEBUG, e)
        -1
    }
}

/**
 * Only the mode is restored; the manual brightness value written before stays stored.
 */
fun Context.restoreAutoBrightness() {
    LoggingService.writeLog("ContextExtension", "Context.restoreAutoBrightness", EnumLogLevel.VERBOSE)
    Settings.System.putInt(
        contentResolver,
        Settings.System.SCREEN_BRIGHTNESS_MODE,
        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
    )
}

/**
 * Scales 0..255 to 0..1; for example, 128 gives about 0.502. A failed read (-1) gives about
 * -0.0039, and getBrightness is read twice, once for the log and once for the result.
 */
fun Context.getBrightnessAsFloat(): Float {
    LoggingService.writeLog("ContextExtension", "Context.brightnessAsFloat: Actual Brightness Settings value = ${getBrightness()}", EnumLogLevel.VERBOSE)
    return getBrightness().toFloat() / 255.0f
}

/**
 * getDimension returns pixels, and toInt truncates, so 12.7 px becomes 12.
 */
fun Context.getIntDimension(@DimenRes dimensionId: Int): Int {
    return this.resources.getDimension(dimensionId).toInt()
}

/**
 * Resolves references and reads the value as a plain float, so the resource should be a float
 * value rather than a dimension with units.
 */
fun Context.getFloatFromDimen(@DimenRes dimenId: Int): Float {
    val typedValue = TypedValue()
    resources.getValue(dimenId, typedValue, true)
    return typedValue.float
}

/**
 * A null default adapter means the device has no NFC hardware.
 */
fun Context.isNfcAvailable(): Boolean = NfcAdapter.getDefaultAdapter(this) != null


@Suppress("SwallowedException")
fun Context.isNfcEnabled(): Boolean {
    val nfcAdapter = NfcAdapter.getDefaultAdapter(this)

    return if (nfcAdapter != null) {
        try {
            nfcAdapter.isEnabled
        } catch (e: Exception) {
            // Second essai si la première lecture échoue
            @Suppress("TooGenericExceptionCaught")
            try {
                nfcAdapter.isEnabled
            } catch (e: Exception) {
                false
            }
        }
    } else {
        false
    }
}
