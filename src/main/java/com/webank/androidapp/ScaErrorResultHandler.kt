/*
 * On confirmation, it switches the sheet to the SCA error option and then runs onConfirmed. A
 * false result changes nothing.
 */
package com.webank.androidapp

import androidx.compose.runtime.MutableState
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption

class ScaErrorResultHandler(

    private val sheetOption: MutableState<ScreenSheetOption>,

    private val onConfirmed: () -> Unit

) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {

        if (confirmed) {

            sheetOption.value = ScreenSheetOption.SCA_ERROR

            onConfirmed()

        }

    }

}
