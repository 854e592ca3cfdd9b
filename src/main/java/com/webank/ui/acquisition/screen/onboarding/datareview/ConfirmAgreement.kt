/*
 * Routes a confirm tap using shared Compose state that other handlers in this package change.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState

private class ConfirmAgreement(
    private val onResult: (Boolean) -> Unit,
    private val agreed: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only true is ever reported here; without agreement the dialog is shown instead.
        if (agreed.value) onResult(true) else dialogVisible.value = true
    }
}
