/*
 * Stores the agent's startup settings: it turns DTLogger output on or off, then writes the app id,
 * beacon URL and certificate-validation flag into the shared preferences held by the
 * ConfigurationController, where other code can read them back by these key strings.
 */
package com.dynatrace.android.sessionreplay.core.usecases.configuration

import androidx.core.content.edit
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.usecases.UseCase

class SaveAgentConfigurationUseCase(private val configController: ConfigurationController) :
    UseCase<SaveAgentConfigurationUseCase.Params, Unit> {
    fun execute(params: Params) {
        DTLogger.setEnabled(params.enableLogs)
        // Each edit block is applied on its own, so the three keys are written as separate updates
        // rather than one atomic change.
        configController.sharedPrefs.edit { putString("app_id", params.appId) }
        configController.sharedPrefs.edit {
            putString(
                "server_url",
                params.beaconUrl
            )
        }
        configController.sharedPrefs.edit {
            putBoolean(
                "certificate_validation",
                params.certificateValidation
            )
        }
    }

    data class Params(
        val appId: String,
        val beaconUrl: String,
        val enableLogs: Boolean,
        val certificateValidation: Boolean
    ) : UseCase.Params()
}
