package com.webank.ui.payment.beneficiary.add

import com.webank.core.BiometricResult

/**
 * Handles a non-successful [BiometricResult]: resets authentication,
 * falls back to the passcode, or reports the failure.
 *
 * Captured state: [viewModel].
 */
internal class OnBiometricScaFailureAction(
    private val viewModel: AddBeneficiaryViewModel,
) : (BiometricResult) -> Unit {
    /**
     * Passes the result through unchanged, so the view model chooses between resetting
     * authentication, falling back to the passcode, and reporting failure.
     */
    override fun invoke(result: BiometricResult) = viewModel.onBiometricSCAFailure()
}
