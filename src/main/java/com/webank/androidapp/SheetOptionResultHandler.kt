/*
 * Maps a yes/no result to the sheet state. Confirmation selects the SCA option and calls
 * onConfirmed. Refusal resets the option to None and calls onCancelled.
 */
package com.webank.androidapp

import androidx.compose.runtime.MutableState
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption

class SheetOptionResultHandler(

    private val sheetOption: MutableState<ScreenSheetOption>,

    private val onConfirmed: () -> Unit,

    private val onCancelled: () -> Unit

) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {

        // Each branch updates the option before running its callback, so the callback sees the new
        // value.
        if (confirmed) {

            sheetOption.value = ScreenSheetOption.SCA

            onConfirmed()

        } else {

            sheetOption.value = ScreenSheetOption.None

            onCancelled()

        }

    }

}
