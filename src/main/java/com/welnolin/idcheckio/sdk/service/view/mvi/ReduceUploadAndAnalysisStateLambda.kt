/*
 * Builds the reducer that shows or hides the upload-and-analysis overlay. It copies the current
 * uploadAndAnalysisState with the given text, animation and repeat count, and takes the colors
 * from the view model at the moment the reducer runs.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import androidx.annotation.StringRes

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class ReduceUploadAndAnalysisStateLambda(
    private val show: Boolean,
    @StringRes private val uploadAndAnalysisBody: Int,
    @StringRes private val uploadAndAnalysisAnimation: Int,
    private val animationRepeatCount: Int,
    private val viewModel : SdkViewModel,
    private val isCompleteMask : Boolean) : (SdkState) -> State {
    override fun invoke(currentState: SdkState): State =
            currentState.uploadAndAnalysisState.copy(
                    showUploadAndAnalysisView = show,
                    uploadAndAnalysisBody = uploadAndAnalysisBody,
                    uploadAndAnalysisAnimation = uploadAndAnalysisAnimation,
                    animationRepeatCount = animationRepeatCount,
                    foregroundColor = viewModel.backgroundColor,
                    titleColor = viewModel.titleColor,
                    textColor = viewModel.textColor,
                    isCompleteMask = isCompleteMask
            )
}
