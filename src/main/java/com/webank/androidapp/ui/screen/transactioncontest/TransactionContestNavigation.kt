package com.webank.androidapp.ui.screen.transactioncontest

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Singleton destination carrying no arguments; one instance serves every navigation.
 */
object TransactionContestNavigation : NavigationDestination
