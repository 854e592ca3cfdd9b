/*
 * Declares a member-less NavigationDestination object for the transaction validation flow.
 */
package com.webank.androidapp.transactiontovalidate.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object TransactionNavigation : NavigationDestination
