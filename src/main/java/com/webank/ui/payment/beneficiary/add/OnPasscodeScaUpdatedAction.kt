package com.webank.ui.payment.beneficiary.add

/**
 * Handles passcode field updates.
 *
 * Captured state: [viewModel].
 */
internal class OnPasscodeScaUpdatedAction(
    private val viewModel: AddBeneficiaryViewModel,
) : (String) -> Unit {
    override fun invoke(pin: String) {
        // The pin string is forwarded as-is, even when empty; no length or digit check happens
        // here.
        viewModel.onPasscodeSCAUpdated(viewModel.encryptBeneficiaryPayload(), pin)
    }
}
