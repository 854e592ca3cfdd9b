/*
 * Hides the dialog by clearing the visibility state that ConfirmAgreement sets to true.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

private class DismissDialog(private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
