/*
 * Click handler that switches the account-detail sheet to RibBottomSheet and then calls onDismiss.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.runtime.MutableState
import com.webank.ui.commun.accountdetail.AccountDetailBottomSheet

internal class RibBottomSheetOnClick(
    private val bottomSheet: MutableState<AccountDetailBottomSheet>,
    private val onDismiss: () -> Unit,
    private val onBottomSheetChanged: (AccountDetailBottomSheet) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The same value goes into the local state and to onBottomSheetChanged, so both agree
        // before onDismiss runs.
        AccountDetailBottomSheet.RibBottomSheet.let {
            bottomSheet.value = it
            onBottomSheetChanged(it)
        }
        onDismiss()
    }
}
