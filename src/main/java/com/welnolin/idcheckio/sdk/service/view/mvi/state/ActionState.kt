/*
 * Immutable state for the confirm-abort popup and for focus on touch. The view model copies it to
 * show the popup with its confirmAction and colors, and reads isConfirmAbortActivated and isIps
 * when NFC back is pressed.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt

import com.welnolin.idcheckio.sdk.service.view.mvi.State
import com.welnolin.idcheckio.sdk.service.view.mvi.defaultForegroundColor
import com.welnolin.idcheckio.sdk.service.view.mvi.defaultPrimaryColor

data class ActionState(
    val isIps: Boolean = false,
    val isConfirmAbortActivated: Boolean = false,
    val isConfirmPopupDisplayed: Boolean = false,
    val isFocusOnTouchActivated: Boolean = false,
    @ColorInt val foregroundColor: Int = defaultForegroundColor,
    @ColorInt val primaryColor: Int = defaultPrimaryColor,
    val confirmAction: (() -> Unit)? = null
): State
