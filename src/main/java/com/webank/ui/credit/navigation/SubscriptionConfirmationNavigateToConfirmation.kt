/*
 * Navigation options that pop the back stack down to "credit_insurance_home_route", keeping that
 * entry, before the confirmation destination is shown.
 */
package com.webank.ui.credit.navigation

import androidx.navigation.NavOptionsBuilder

internal object SubscriptionConfirmationNavigateToConfirmation : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("credit_insurance_home_route")
    }
}
