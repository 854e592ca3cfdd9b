package com.webank.ui.payment.beneficiary.add

/**
 * Handles a successful biometric authentication for the SCA flow.
 *
 * Captured state: [viewModel].
 */
internal class OnBiometricScaSucceededAction(
    private val viewModel: AddBeneficiaryViewModel,
) : () -> Unit {
    override fun invoke() {
        // No result data is passed; the view model decides what follows a successful biometric
        // check.
        viewModel.onBiometricSCASucceeded(viewModel.encryptBeneficiaryPayload())
    }
}
