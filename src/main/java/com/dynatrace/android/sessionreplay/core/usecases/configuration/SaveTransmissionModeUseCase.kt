/*
 * Stores the chosen transmission mode in the ConfigurationController's shared preferences.
 */
package com.dynatrace.android.sessionreplay.core.usecases.configuration

import androidx.core.content.edit
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.configuration.TransmissionMode
import com.dynatrace.android.sessionreplay.core.usecases.UseCase

class SaveTransmissionModeUseCase(private val configController: ConfigurationController) :
    UseCase<SaveTransmissionModeUseCase.Params, Unit> {
    fun execute(params: Params) {
        configController.sharedPrefs.edit {
            // The enum constant's name is stored rather than its ordinal, so reading it back must
            // match by name, and renaming a constant changes which stored strings it matches.
            putString(
                "transmission_mode",
                params.transmissionMode.name
            )
        }
    }

    data class Params(val transmissionMode: TransmissionMode) : UseCase.Params()
}
