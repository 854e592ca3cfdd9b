/*
 * Click handler that closes the menu, passes accountDetailUI.accountBic to copyToClipboard, then
 * raises copiedState and snackbarState.
 */
package com.webank.ui.commun.accountdetail.content

import android.content.Context
import androidx.compose.runtime.MutableState
import com.webank.ui.commun.accountdetail.AccountDetailUI
import com.webank.utils.copyToClipboard

internal class CopyBicOnClick(
    private val showMenu: MutableState<Boolean>,
    private val accountDetailUI: AccountDetailUI,
    private val context: Context,
    private val copiedState: MutableState<Boolean>,
    private val snackbarState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        val bic = accountDetailUI.accountBic
        copyToClipboard(context, bic)
        // This handler only ever sets both flags to true; resetting them is left to whoever owns
        // the state.
        copiedState.value = true
        snackbarState.value = true
    }
}
