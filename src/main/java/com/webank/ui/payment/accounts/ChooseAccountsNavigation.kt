/*
 * Builds the route for the account choice screen, with the selected account id and the transfer
 * direction as query arguments.
 */
package com.webank.ui.payment.accounts

import android.net.Uri
import com.webank.common_ui_compose.model.NavigationDestination
import com.webank.core.model.SelectTransferDirection

object ChooseAccountsNavigation : NavigationDestination {

    fun createRoute(selectedAccountId: String, direction: SelectTransferDirection): String {
        // Encoding stops characters such as & or = in the id from breaking the query string.
        val encodedAccountId = Uri.encode(selectedAccountId)
        val encodedDirection = Uri.encode(direction.name)

        return "transfer_choose_accounts_screen_route?selected_account_arg=$encodedAccountId&transfer_direction_arg=$encodedDirection"
    }
}
