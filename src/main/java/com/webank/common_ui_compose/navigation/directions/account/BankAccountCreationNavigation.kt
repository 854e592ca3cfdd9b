package com.webank.common_ui_compose.navigation.directions.account

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * The bank account creation status screen, on the app's root navigation.
 */
object BankAccountCreationNavigation: NavigationDestination {
    override val route = "bank_account_creation_route"
}
