/*
 * Copies the tutorial sub-state, setting isUploadEnabled from the NotifyUpload action's
 * isUploadSelected and turning the loading flag on.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class NotifyUploadReducer(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        return it.tutorialState.copy(isUploadEnabled = (action as SdkAction.NotifyUpload).isUploadSelected, isLoadingDisplayed = true)
    }
}
