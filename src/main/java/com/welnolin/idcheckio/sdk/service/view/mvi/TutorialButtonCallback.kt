/*
 * SuccessOrFailure handed to the tutorial state. Success logs a tutorial click through
 * EventLogService and then dispatches HideTutorial to the view model; failure is treated as
 * impossible and throws.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.service.event.EventLogService

class TutorialButtonCallback(private val model: SdkViewModel) : SuccessOrFailure {
    override fun onSuccess() {
        EventLogService.useScope {
            it.logClickOnTutorial()
        }
        model.dispatch(SdkAction.HideTutorial)
    }

    override fun onFailure() {
        throw IllegalArgumentException("Not supposed to happen.")
    }
}
