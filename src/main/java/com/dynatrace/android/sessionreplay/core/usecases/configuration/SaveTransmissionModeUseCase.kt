package com.dynatrace.android.sessionreplay.core.usecases.configuration

import androidx.core.content.edit
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.usecases.UseCase

class SaveTransmissionModeUseCase(private val configController: ConfigurationController) :
    UseCase<SaveTransmissionModeUseCase.Params, Unit> {
    fun execute(params: Params) {
        configController.sharedPrefs.edit {
            // Stores the mode's string field rather than the enum name, so readers must map that
            // string back.
            putString(
                "transmission_mode",
                params.transmissionMode.mode
            )
        }
    }

    data class Params(val transmissionMode: TransmissionMode) : UseCase.Params()
}
