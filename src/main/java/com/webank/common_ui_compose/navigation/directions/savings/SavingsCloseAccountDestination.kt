/*
 * Declares the savings account closing route, which declares no argument list of its own.
 */
package com.webank.common_ui_compose.navigation.directions.savings

import com.webank.common_ui_compose.model.NavigationDestination

object SavingsCloseAccountDestination: NavigationDestination {

    override val route = "savings_close_account//{type}"

}
