package com.webank.repo.savings.usecase

import com.webank.repo.savings.model.SavingsAccountStatus
import javax.inject.Inject

class HasValidSavingsAccountUseCase @Inject constructor() {

    companion object {
        /**
         * The statuses of an account that failed to open; any other status makes it valid. Kept in
         * the companion, so callers read it without creating this use case.
         */
        val errorStatuses = listOf(
            SavingsAccountStatus.ERROR_IN_CREATION,
            SavingsAccountStatus.ERROR_IN_ACTIVATION,
            SavingsAccountStatus.ERROR_IN_PROOF_OF_ADDRESS
        )
    }
}
