/*
 * Interest load states with no Idle case; Success pairs the detail type with a closing-status
 * flag.
 */
package com.webank.ui.commun.accountdetail

sealed interface AccountInterestsState {
    data object Loading : AccountInterestsState

    data class Success(
        val savingAccountDetailType: SavingAccountDetailType,
        val haveClosingStatus: Boolean,
    ) : AccountInterestsState

    data object Error : AccountInterestsState
}
