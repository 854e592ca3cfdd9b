/*
 * Immutable state for a banner view: whether it shows, which step type it presents, its background
 * color and an index bounded by a maximum.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Color defaults are ARGB hex literals, which Kotlin reads as Long when above Int range, so
 * toInt() is needed.
 */
data class BannerViewState (
        val isBannerViewDisplayed: Boolean = false,
        val stepType: StepType? = null,
        val backgroundColor: Int = 0xFF23232B.toInt(),
        val currentIndex: Int = 0,
        val maxIndex: Int = 3
) : State
