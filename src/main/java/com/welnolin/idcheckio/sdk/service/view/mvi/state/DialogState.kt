/*
 * Holds immutable display state for a dialog as an MVI State, with a default for every field, so
 * DialogState() describes a hidden dialog with no content.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Hex color literals such as 0xFFFFFFFF are Longs in Kotlin, so toInt() keeps their 32-bit pattern
 * as a negative Int.
 */
data class DialogState(
    val isDialogDisplayed: Boolean = false,
    val dialogType: DialogType? = null,
    val iconId: String? = null,
    val text: String? = null,
    val buttonLabel: String? = null,
    val needRedraw: Boolean = false,
    @ColorInt val foregroundColor: Int = 0xFFFFFFFF.toInt(),
    @ColorInt val primaryColor: Int = 0xFFE75C33.toInt()
) : State {

    companion object {
        const val DIALOG_TYPE_INFO = 0
        const val DIALOG_TYPE_WARNING = 1
        const val DIALOG_TYPE_ALERT = 2
    }
}
