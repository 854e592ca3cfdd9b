/*
 * Reports device integrity signals. observeRooted scans the process mount table on the IO
 * dispatcher for marker substrings, then ORs in RootDetector.a() and emits a single Boolean.
 * isEmulator checks the Android ID and build properties synchronously.
 */
package com.webank.androidapp.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.internal.StabilityInferred
import com.dynatrace.android.agent.RootDetector
import com.webank.androidapp.security.Native
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@StabilityInferred(parameters = 0)
class DeviceInformationImpl @Inject constructor() :
    DeviceInformation {
    override fun observeRooted(): Flow<Boolean> =
        flow<Boolean> {
            // Stays false unless a mount line matches a marker.
            var magisk = false
            try {
                // Scan the mount points for traces of Magisk
                BufferedReader(InputStreamReader(FileInputStream(File("/proc/self/mounts")))).use { reader ->
                    var sus = false
                    while (true) {
                        // At end of file the scan ends, after a last marker line is still counted.
                        val line = reader.readLine() ?: if (sus) "" else break
                        if (!sus) {
                            if (rootMarkers.find { line.contains(it) } != null) sus = true
                        } else {
                            // Reached only on the pass after a marker matched, so the flag ends up
                            // true and the scan stops without reading more lines.
                            magisk = sus || Native.isMagiskPresentNative()
                            break
                        }
                    }
                }
            } catch (ex: Exception) {
                // A read failure keeps whatever the scan had found and falls through to the second
                // check.
                ex.printStackTrace()
            }

            // Runs whether or not the scan succeeded, but only when it found nothing, because ||
            // short-circuits.
            magisk = magisk || RootDetector.a()

            emit(magisk)
        }.flowOn(Dispatchers.IO)

    @SuppressLint("HardwareIds")
    override fun isEmulator(context: Context): Boolean {
        // True if no Android ID is available, or if the product or hardware name contains one of
        // the listed substrings. Any one condition is enough.
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) == null || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
    }

    private companion object {
        val rootMarkers = arrayOf("magisk", "core/mirror", "core/img")
    }
}
