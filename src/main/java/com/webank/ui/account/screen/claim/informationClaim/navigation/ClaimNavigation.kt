/*
 * Declares the claim information screen as a navigation destination object.
 */
package com.webank.ui.account.screen.claim.informationClaim.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object ClaimNavigation : NavigationDestination
