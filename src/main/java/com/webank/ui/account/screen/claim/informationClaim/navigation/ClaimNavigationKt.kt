/*
 * Registers the claim screen under "claim_route" and adds the send-claim graph on the same
 * builder. The claim screen's menu action calls the caller's onMenuClick, and its second action
 * navigates to "send_claim_route". The send-claim graph's back callback pops the back stack.
 */
@file:JvmName("ClaimNavigationKt")

package com.webank.ui.account.screen.claim.informationClaim.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.webank.ui.account.screen.claim.informationClaim.ClaimScreen
import com.webank.ui.account.screen.claim.sendClaim.navigation.sendClaimGraph

fun NavGraphBuilder.addClaimGraph(
    navController: NavHostController,
    onMenuClick: () -> Unit
) {
    composable("claim_route") {
        ClaimScreen({ onMenuClick() }) { navController.navigate("send_claim_route") }
    }

    sendClaimGraph(navController) { navController.popBackStack() }
}
