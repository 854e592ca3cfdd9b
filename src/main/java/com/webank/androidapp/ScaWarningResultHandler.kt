/*
 * A confirmed result selects the SCA warning sheet option and then calls onConfirmed. A cancelled
 * result is ignored.
 */
package com.webank.androidapp

import androidx.compose.runtime.MutableState
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption

class ScaWarningResultHandler(

    private val sheetOption: MutableState<ScreenSheetOption>,

    private val onConfirmed: () -> Unit

) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {

        if (confirmed) {

            // The option is set first, so onConfirmed already sees SCA_WARNING.
            sheetOption.value = ScreenSheetOption.SCA_WARNING

            onConfirmed()

        }

    }

}
