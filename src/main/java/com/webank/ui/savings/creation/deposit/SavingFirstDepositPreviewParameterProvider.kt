/*
 * Supplies two first-deposit screen states for Compose previews. The first is a valid deposit of
 * 155 against a balance of 1000. The second is an invalid deposit of 25000, flagged
 * EXCEEDS_THRESHOLD, against a balance of 100000. Both are on step 2 of 3, with continuation
 * enabled and no loading or error.
 */
package com.webank.ui.savings.creation.deposit

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.webank.repo.savings.model.SavingsFirstDepositValidity
import com.webank.repo.savings.model.SavingsFirstDepositValidityError

/**
 * Base on [SavingsFirstDepositValidity], declare all states of UI.
 */
internal class SavingFirstDepositPreviewParameterProvider : PreviewParameterProvider<SavingFirstDepositUiState> {
    /**
     * The list is turned into a sequence so the preview tool renders each state in order; adding
     * an entry adds a preview.
     */
    override val values: Sequence<SavingFirstDepositUiState> = listOf(
        SavingFirstDepositUiState(
            firstDepositValidity = SavingsFirstDepositValidity(
                isValid = true,
            ),
            depositValue = "155",
            accountBalance = "1000",
            defaultAmount = "0",
            errorMessage = null,
            canContinue = true,
            isLoading = false,
            currentStep = 2,
            stepCount = 3,
        ),
        SavingFirstDepositUiState(
            firstDepositValidity = SavingsFirstDepositValidity(
                isValid = false,
                error = SavingsFirstDepositValidityError.EXCEEDS_THRESHOLD,
            ),
            depositValue = "25000",
            accountBalance = "100000",
            defaultAmount = "0",
            errorMessage = null,
            canContinue = true,
            isLoading = false,
            currentStep = 2,
            stepCount = 3,
        ),
    ).asSequence()
}
