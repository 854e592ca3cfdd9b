/*
 * Stores settings that come from the server in the ConfigurationController's shared preferences,
 * converting units first: retention minutes become milliseconds and beacon size in kilobytes
 * becomes bytes. Each value goes through its own edit block, so the keys are written one after
 * another.
 */
package com.dynatrace.android.sessionreplay.core.usecases.configuration

import androidx.core.content.edit
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.usecases.UseCase

class SaveServerConfigurationUseCase(private val configurationController: ConfigurationController) :
    UseCase<SaveServerConfigurationUseCase.Params, Unit> {
    fun execute(params: Params) {
        configurationController.sharedPrefs.edit { putInt("server_id", params.serverId) }
        // Zero or negative retention means no limit and is stored as Long.MAX_VALUE; otherwise 30
        // minutes becomes 30 * 60000L = 1800000 ms, and the Long literal makes the multiplication
        // happen in Long.
        val longRetentionMillis =
            if (params.retentionTimeInMinutes > 0) params.retentionTimeInMinutes * 60000L else Long.MAX_VALUE
        configurationController.sharedPrefs.edit {
            putLong(
                "long_retention_time",
                longRetentionMillis
            )
        }
        // For example, 150 KB is stored as 150 * 1024 = 153600 bytes.
        val maxBeaconSizeBytes = params.maxBeaconSizeKb * 1024
        configurationController.sharedPrefs.edit {
            putInt(
                "max_beacon_size",
                maxBeaconSizeBytes
            )
        }
        configurationController.sharedPrefs.edit {
            putInt(
                "protocol_version",
                params.dataProtocolVersion
            )
        }
        configurationController.sharedPrefs.edit {
            putInt(
                "selfmonitoring",
                params.selfMonitoring
            )
        }
    }

    data class Params(
        val serverId: Int,
        val retentionTimeInMinutes: Int,
        val maxBeaconSizeKb: Int,
        val dataProtocolVersion: Int,
        val selfMonitoring: Int
    ) : UseCase.Params()
}
