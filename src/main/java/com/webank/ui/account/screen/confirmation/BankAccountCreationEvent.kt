/*
 * Sealed set of two navigation events, each a data-free singleton object.
 */
package com.webank.ui.account.screen.confirmation

sealed interface BankAccountCreationEvent {
    object NavigateToMainScreen : BankAccountCreationEvent
    object NavigateToRejectedAccountCreationScreen : BankAccountCreationEvent
}
