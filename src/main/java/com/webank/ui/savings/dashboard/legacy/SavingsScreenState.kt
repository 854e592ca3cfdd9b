package com.webank.ui.savings.dashboard.legacy

import androidx.compose.runtime.Immutable
import com.bforbank.android.R
import com.webank.repo.savings.model.AccountClosingStatus
import com.webank.repo.savings.model.SavingAccountDetail
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.utils.SavingAccountType
import com.webank.utils.viewmodel.ErrorMessage

// accountType is accepted as a constructor argument but not kept as state
@Immutable
class SavingsScreenState(
    val titleResId: Int = R.string.dashboard_csl_title,
    val menu: SavingMenu = SavingMenu(),
    val status: SavingStatus = SavingStatus.None,
    val accountDetail: SavingAccountDetail = SavingAccountDetail.EMPTY,
    accountType: SavingAccountType = SavingAccountType.None,
    val errorMessage: ErrorMessage? = null,
    val isLoading: Boolean = false,
    val currentAccountId: String = "",
    val closingStatus: AccountClosingStatus? = null,
    val rate: String = "",
    val balance: Double = 0.0,
    val isClosing: Boolean = false,
    val totalInterestAmount: Double = 0.0,
    val isProductListEnabled: Boolean = false
)
