/*
 * Pairs the wallet ID state with the stable hardware ID state, and initial starts both at Idle.
 */
package com.webank.ui.card.tapandpay.common

data class PushProvisioningDataState(
    val walletIdState: WalletIdState,
    val stableHardwareIdState: StableHardwareIdState,
) {
    companion object {
        /**
         * Shared immutable default; use copy to change one field.
         */
        val initial = PushProvisioningDataState(
            walletIdState = WalletIdState.Idle,
            stableHardwareIdState = StableHardwareIdState.Idle,
        )
    }
}
