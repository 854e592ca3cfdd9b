/*
 * Resend state: whether resending is allowed and how many seconds the countdown shows.
 */
package com.webank.ui.account.screen.changeoffer.confirmationoffers

data class ConfirmationOfferWaitingRequest(
    val canResendRequest: Boolean = true,
    val resendRequestTimerSeconds: Int = 10
)
