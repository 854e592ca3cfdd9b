/*
 * Holds one snapshot of the savings transaction screen's data: account details, type, rates,
 * closing status, error and loading flag, starting from a no-argument default state.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.runtime.Immutable
import com.bforbank.android.R
import com.webank.repo.savings.model.AccountClosingStatus
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.utils.SavingAccountType
import com.webank.utils.viewmodel.ErrorMessage

/**
 * Every property is val, so changes mean building a new instance; not being a data class, two
 * instances compare by reference, never by content.
 */
@Immutable
class SavingsTransactionState(
    val titleRes: Int,
    val savingMenu: SavingMenu,
    val savingAccountDetail: SavingAccountDetail,
    val accountType: SavingAccountType,
    val currentAccountId: String,
    val rate: Double,
    val closingStatus: AccountClosingStatus?,
    val errorMessage: ErrorMessage?,
    val loading: Boolean,
    val basicRate: String
) {

    /**
     * Initial placeholder state before any account loads: empty id and basic rate, zero rate, type
     * None, no error, not loading.
     */
    constructor():this(
        titleRes = R.string.dashboard_csl_title,
        savingMenu = SavingMenu(),
        savingAccountDetail = SavingAccountDetail.EMPTY,
        accountType = SavingAccountType.None,
        currentAccountId = "",
        rate = 0.0,
        closingStatus = null,
        errorMessage = null,
        loading = false,
        basicRate = ""
    )
}
