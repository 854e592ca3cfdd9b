/*
 * Contract for two device checks: emulator detection and observed root status.
 */
package com.webank.androidapp.device

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface DeviceInformation {

    fun isEmulator(context: Context): Boolean

    fun observeRooted(): Flow<Boolean>
}
