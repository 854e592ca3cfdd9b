/*
 * Immutable flash control state: shown and pressed flags, both false, plus background color.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class TorchState(
    val isFlashDisplayed: Boolean = false,
    val isFlashPressed: Boolean = false,
    val backgroundColor: Int = 0x23232B
) : State
