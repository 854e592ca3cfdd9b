/*
 * Immutable state for showing and pressing a flash control, plus a background color.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Defaults leave the flash hidden and unpressed; updates go through copy().
 */
data class TorchState(
    val isFlashDisplayed: Boolean = false,
    val isFlashPressed: Boolean = false,
    val backgroundColor: Int = 0xFF23232B.toInt()
) : State
