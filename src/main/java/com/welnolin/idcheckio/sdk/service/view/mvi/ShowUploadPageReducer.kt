package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

internal class ShowUploadPageReducer(
        private val action: SdkAction,
        private val viewModel: SdkViewModel
) : (SdkState) -> State {
    /**
     * Action must be ShowUploadPage, else the cast throws.
     */
    override fun invoke(it: SdkState): State {
        return it.tutorialState.copy(
                type = TutorialType.UPLOAD,
                callback = (action as SdkAction.ShowUploadPage).callback,
                primaryColor = viewModel.primaryColor,
                secondaryBackgroundColor = viewModel.secondaryBackgroundColor,
                backgroundColor = viewModel.backgroundColor,
                titleColor = viewModel.titleColor,
                textColor = viewModel.textColor,
                isForceUpload = action.forceUpload,
                isNotIdCard = viewModel.captureParams.getDocumentTypeOrDocumentStepType() != DocumentType.ID
        )
    }
}
