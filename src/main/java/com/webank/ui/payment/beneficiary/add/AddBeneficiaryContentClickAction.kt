package com.webank.ui.payment.beneficiary.add

/**
 * Click handler that runs a captured callback.
 */
internal class AddBeneficiaryContentClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Each call runs the captured callback once and returns its Unit result; the class adds no
     * state or guards of its own.
     */
    override fun invoke() = onClick.invoke()
}
