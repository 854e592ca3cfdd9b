/*
 * Declares a member-less NavigationDestination object for the failed-transaction result.
 */
package com.webank.androidapp.transactiontovalidate.result

import com.webank.common_ui_compose.model.NavigationDestination

object TransactionResultFailureNavigation : NavigationDestination
