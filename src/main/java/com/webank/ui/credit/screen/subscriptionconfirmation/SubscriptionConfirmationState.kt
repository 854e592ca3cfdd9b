/*
 * Models the confirmation screen's three load states: Loading, Success carrying the confirmation
 * details and an optional user name, and Error.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation

import com.webank.repo.credit.model.SubscriptionConfirmation

sealed class SubscriptionConfirmationState {
    data object Loading : SubscriptionConfirmationState()

    data class Success(
        val confirmationDetails: SubscriptionConfirmation,
        val userName: String?
    ) : SubscriptionConfirmationState()

    data object Error : SubscriptionConfirmationState()
}
