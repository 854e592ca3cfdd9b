package com.webank.ui.payment.beneficiary

/**
 * Forwards invocation to the wrapped top bar action.
 */
internal class TopBarConfigurationLambda(
    private val action: Function0<Unit>,
) : Function0<Unit> {
    /**
     * Adds no behaviour: each call runs the wrapped action once.
     */
    override fun invoke() = action()
}
