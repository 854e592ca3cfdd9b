/*
 * Exposes a shared companion list of three savings account statuses; the class itself has no other
 * members and takes no dependencies.
 */
package com.webank.repo.savings.usecase

import com.webank.repo.savings.model.SavingsAccountStatus
import javax.inject.Inject

class HasValidSavingsAccountUseCase @Inject constructor() {

    companion object {
        val validStatuses = listOf(
            SavingsAccountStatus.ERROR_IN_CREATION,
            SavingsAccountStatus.ERROR_IN_ACTIVATION,
            SavingsAccountStatus.ERROR_IN_PROOF_OF_ADDRESS
        )
    }
}
