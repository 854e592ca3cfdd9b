/*
 * Shows the adjust-crop view with the mask from a ShowAdjustCrop action, the bitmap given at
 * construction and colours from the view model.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import android.graphics.Bitmap
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class AdjustCropBitmapState(private val action: SdkAction, private val model: SdkViewModel, private val source: Bitmap) : (SdkState) -> State {
    /**
     * The model's background colour becomes the foreground, and its secondary background becomes
     * the background.
     */
    override fun invoke(sdkState: SdkState) = sdkState.adjustCropState.copy(
        isAdjustCropDisplayed = true,
        mask = (action as SdkAction.ShowAdjustCrop).mask,
        primaryColor = model.primaryColor,
        foregroundColor = model.backgroundColor,
        borderColor = model.borderColor,
        backgroundColor = model.secondaryBackgroundColor,
        source = source)
}
