/*
 * Stateless singleton NavigationDestination that adds no members, route or arguments of its own.
 */
package com.webank.ui.card.tapandpay.inappverification.result.navigation.failure

import com.webank.common_ui_compose.model.NavigationDestination

object AddExternalWalletCardFailureNavigation : NavigationDestination
