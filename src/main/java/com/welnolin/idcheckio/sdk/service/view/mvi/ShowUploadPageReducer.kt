/*
 * Builds the UPLOAD tutorial state from a ShowUploadPage action, using its callback and
 * forceUpload flag, the view model's colours, and whether the document is unstructured.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState
import com.welnolin.idcheckio.sdk.service.view.tutorial.TutorialType

internal class ShowUploadPageReducer(
        private val action: SdkAction,
        private val viewModel: SdkViewModel
) : (SdkState) -> State {
    override fun invoke(it: SdkState): State {
        // isUnstructuredDocument is true for every document type except DocumentType.ID, as given
        // by getDocumentTypeOrDocumentStepType on the view model's capture params; tutorialMessage
        // is left unchanged here.
        return it.tutorialState.copy(
                tutorialToShow = TutorialType.UPLOAD,
                callback = (action as SdkAction.ShowUploadPage).callback,
                primaryColor = viewModel.primaryColor,
                backgroundColor = viewModel.secondaryBackgroundColor,
                foregroundColor = viewModel.backgroundColor,
                titleColor = viewModel.titleColor,
                textColor = viewModel.textColor,
                forceUpload = action.forceUpload,
                isUnstructuredDocument = viewModel.captureParams.getDocumentTypeOrDocumentStepType() != DocumentType.ID
        )
    }
}
