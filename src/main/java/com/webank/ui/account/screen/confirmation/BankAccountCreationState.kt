/*
 * Lists every state the account confirmation screen can be in: loading, waiting, awaiting a
 * transfer with its reference, two success pages carrying the IBAN, idle, and two failure states.
 */
package com.webank.ui.account.screen.confirmation

sealed interface BankAccountCreationState {

    object Loading : BankAccountCreationState

    object Waiting : BankAccountCreationState

    data class WaitingTransfer(val reference: String) : BankAccountCreationState

    data class SuccessAwaitingPage(val iban: String, val expiryDate: String) : BankAccountCreationState

    data class SuccessPage(val iban: String) : BankAccountCreationState

    object Idle : BankAccountCreationState

    object ConnectionError : BankAccountCreationState

    object AccountCreationFailed : BankAccountCreationState
}
