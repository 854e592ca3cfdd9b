package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.TiltingDocumentAnimator
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

class TiltAnimationState(
    private val animationType: TiltingDocumentAnimator.AnimationType,
    private val model: SdkViewModel,
    private val mustRotate: Boolean
) : Function1<SdkState, State> {
    /**
     * Starts a forward animation, so fade-out is forced off. bitmap takes the model's
     * cropped image as it is at call time.
     */
    override fun invoke(state: SdkState) = state.tiltDocumentAnimationState.copy(
        isDisplayed = true,
        isFadeout = false,
        animationType = animationType,
        bitmap = model.tempCroppedImage,
        mustRotate = mustRotate
    )
}
