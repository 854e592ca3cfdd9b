/*
 * Gives the send-claim screen a fixed route string to register it under.
 */
package com.webank.ui.account.screen.claim.sendClaim.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object SendClaimNavigation : NavigationDestination {
    override val route: String = "send_claim_route"
}
