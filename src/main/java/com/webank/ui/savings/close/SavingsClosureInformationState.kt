/*
 * Immutable snapshot of the closure screen: wording, loading flag, optional error and a
 * preformatted rate string, all with defaults.
 */
package com.webank.ui.savings.close

import com.webank.repo.savings.model.closure.SavingClosureWording
import com.webank.utils.viewmodel.ErrorMessage

import javax.annotation.concurrent.Immutable

@Immutable
data class SavingsClosureInformationState(
    val screenWording: SavingClosureWording = SavingClosureWording(),
    val isLoading: Boolean = false,
    val errorMessage: ErrorMessage? = null,
    val rate: String = ""
)
