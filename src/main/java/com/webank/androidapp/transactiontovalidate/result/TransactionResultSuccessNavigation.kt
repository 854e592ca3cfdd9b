/*
 * Declares a member-less NavigationDestination object for the successful-transaction result.
 */
package com.webank.androidapp.transactiontovalidate.result

import com.webank.common_ui_compose.model.NavigationDestination

object TransactionResultSuccessNavigation : NavigationDestination
