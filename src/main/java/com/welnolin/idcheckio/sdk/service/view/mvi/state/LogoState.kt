package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Logo is hidden by default.
 */
data class LogoState(val isLogoDisplayed: Boolean = false,
                               @ColorInt val foregroundColor: Int = 0xFFFFFFFF.toInt()) :
    State
