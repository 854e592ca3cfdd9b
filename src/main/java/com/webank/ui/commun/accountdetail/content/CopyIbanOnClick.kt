/*
 * Click handler that may report an analytics tag, then closes the menu, passes
 * accountDetailUI.accountIban to copyToClipboard and raises the copied and snackbar flags.
 */
package com.webank.ui.commun.accountdetail.content

import android.content.Context
import androidx.compose.runtime.MutableState
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.ui.commun.accountdetail.AccountDetailUI
import com.webank.utils.copyToClipboard

internal class CopyIbanOnClick(
    private val trackEvent: Boolean,
    private val onEvent: (EventTag) -> Unit,
    private val showMenu: MutableState<Boolean>,
    private val accountDetailUI: AccountDetailUI,
    private val context: Context,
    private val copiedState: MutableState<Boolean>,
    private val snackbarState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The tag is sent first, and only when trackEvent is true; with false, the click runs the
        // same steps as the BIC handler.
        if (trackEvent) {
            onEvent(SavingsEventTag.LivretDetailCopyIban)
        }
        showMenu.value = false
        val iban = accountDetailUI.accountIban
        copyToClipboard(context, iban)
        copiedState.value = true
        snackbarState.value = true

    }
}
