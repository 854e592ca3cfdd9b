/*
 * Holds the settings for the tilting-document animation as one immutable State value.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Bitmap

import com.welnolin.idcheckio.sdk.service.view.TiltingDocumentAnimator
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * With no arguments the animation is not displayed and not fading out, uses AnimationType.AXIS_Y,
 * has no bitmap and keeps mustRotate true.
 */
data class TiltDocumentAnimationState(
    val isDisplayed: Boolean = false,
    val isFadeout: Boolean = false,
    val animationType: TiltingDocumentAnimator.AnimationType = TiltingDocumentAnimator.AnimationType.AXIS_Y,
    val bitmap: Bitmap? = null,
    val mustRotate: Boolean = true,
) : State
