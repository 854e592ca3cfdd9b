/*
 * Holds one immutable snapshot of the savings characteristics screen: its wording, the formatted
 * rate line, the filled-in strengths description, a loading flag and an optional error.
 */
package com.webank.ui.savings.creation.characteristics

import com.webank.repo.savings.model.discover.SavingCharacteristicsWording
import com.webank.utils.viewmodel.ErrorMessage
import javax.annotation.concurrent.Immutable

@Immutable
data class SavingsCharacteristicsState(
    val screenWording: SavingCharacteristicsWording = SavingCharacteristicsWording(),
    val currentRate: String = "",
    val descriptionCustomTitle: String = "",
    val isLoading: Boolean = false,
    val errorMessage: ErrorMessage? = null,
) {
}
