package com.webank.ui.payment.transfer

/** Forwards every invocation to [action]. */
internal class TopBarConfigAction(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Being a () -> Unit itself, it fits anywhere a plain lambda is expected.
     */
    override fun invoke() {
        action()
    }
}
