/*
 * Immutable view state for the mask overlays: display flags, colors, the detected quad and the
 * challenge data. copyWithMaskType keeps the outgoing mask type so isNewMaskType can report a
 * change.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.service.view.maskview.quad.QuadDisplayType
import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class MaskState(
    val isMaskDisplayed: Boolean = false,
    @ColorInt val maskColor: Int = Color.WHITE,
    val quad: Quad? = null,

    @ColorInt val backgroundColor: Int = 0xFF23232B.toInt(),
    val quadToDisplayType: QuadDisplayType = QuadDisplayType.CROP_QUAD,

    val isImageViewMaskDisplayed: Boolean = false,
    val imageViewMaskType: MaskType = MaskType.LIVENESS_IDLE_FOUR_SLICES,
    private val previousImageViewMaskType: MaskType = MaskType.LIVENESS_IDLE_FOUR_SLICES,
    val imageViewStrokeWidth: Int = R.dimen.idcheckio_mask_border,

    val isChallengeMaskDisplayed: Boolean = false,
    val isChallengeBubbleDisplayed: Boolean = false,
    val challengeQuad: Quad? = null,
    val challengeBitmapFace: Bitmap? = null,
    val challengeDuration: Float = 0f
) : State {
    /**
     * Turns false when copyWithMaskType is called again with the current type, for example
     * FOUR_SLICES then FOUR_SLICES.
     */
    val isNewMaskType: Boolean
        get() = imageViewMaskType != previousImageViewMaskType
}

/**
 * Use this instead of a plain copy to change the mask type, or the previous type is not updated.
 */
fun MaskState.copyWithMaskType(newMaskType: MaskType) = copy(
    imageViewMaskType = newMaskType,
    previousImageViewMaskType = this.imageViewMaskType
)
