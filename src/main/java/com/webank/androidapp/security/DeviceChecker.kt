/*
 * Decides whether the app may run on this device. Emulators and rooted devices are allowed only
 * when the config is not production, and every other device is allowed. The emulator check comes
 * first and returns early, so the root status is only read for non-emulators.
 */
package com.webank.androidapp.security

import android.content.Context

import com.webank.androidapp.device.DeviceInformation
import com.webank.androidapp.device.DeviceInformationImpl
import com.webank.utils.AppConfig

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class DeviceChecker @Inject constructor(deviceInformationImpl: DeviceInformationImpl) {

    private val deviceInformation: DeviceInformation = deviceInformationImpl

    // Emulated or rooted devices are only allowed outside production.
    suspend fun isDeviceAllowedToRun(context: Context, appConfig: AppConfig): Boolean {
        if (deviceInformation.isEmulator(context)) return !appConfig.isProduction()
        // Reads just the first emitted root status, suspending until the flow emits one.
        val isRooted = deviceInformation.observeRooted().first()
        return if (isRooted) {
            return !appConfig.isProduction()
        } else {
            true
        }
    }

}
