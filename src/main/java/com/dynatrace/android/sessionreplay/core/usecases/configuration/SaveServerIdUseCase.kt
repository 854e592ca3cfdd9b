/*
 * Writes only the server id into the ConfigurationController's shared preferences, under the same
 * key that SaveServerConfigurationUseCase uses, so whichever of the two runs last sets the stored
 * value.
 */
package com.dynatrace.android.sessionreplay.core.usecases.configuration

import androidx.core.content.edit
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.usecases.UseCase

class SaveServerIdUseCase(private val configController: ConfigurationController) :
    UseCase<SaveServerIdUseCase.Params, Unit> {
    fun execute(params: Params) {
        configController.sharedPrefs.edit { putInt("server_id", params.serverId) }
    }

    data class Params(val serverId: Int) : UseCase.Params()
}
