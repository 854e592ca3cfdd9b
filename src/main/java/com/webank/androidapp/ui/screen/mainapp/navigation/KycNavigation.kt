/*
 * Registers the KYC proof-of-domicile destination and shows the data review screen for it. The
 * entry's arguments set the top bar's step progress and whether it has a title. The back arrow
 * pops the controller's back stack, and the client service callback is passed to the screen
 * unchanged.
 */
package com.webank.androidapp.ui.screen.mainapp.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarProgress
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.navigation.directions.KycProofOfDomicileDestination
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceScreen

fun NavGraphBuilder.kycProofDomicileGraph(
    navController: NavHostController,
    onNavigateToClientService: () -> Unit
) {
    composable(
        route = KycProofOfDomicileDestination.route,
        arguments = KycProofOfDomicileDestination.arguments
    ) { backStackEntry ->

        val previousStep = backStackEntry.arguments?.getInt("previous_step") ?: 0
        // A missing step argument falls back to 0, so with no arguments the bar shows step 1 of 0.
        val stepsCount = backStackEntry.arguments?.getInt("steps_count") ?: 0
        // A missing flow never matches the savings flow, so no title is shown.
        val flow = backStackEntry.arguments?.getString("flow") ?: ""
        val title = stringResource(R.string.savings_subscription_title)
        val backgroundColor = BFBTheme.colors.topBarBackground
        val contentColor = BFBTheme.colors.topBarContent

        // remember has no keys, so this entry keeps the config it first built, with its first
        // title and colours, across recompositions.
        val topBarConfig = remember {
            // Progress marks the step after the previous one: previous_step 2 with steps_count 5
            // shows step 3 of 5.
            TopBarConfig(
                // The title is only shown in the savings flow
                title = if(flow == "saving") title else null,
                navigationAction = TopBarAction(R.drawable.ic_arrow_back) {
                    navController.popBackStack()
                },
                style = TopBarStyle.CENTRED_TITLE,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                topBarProgress = TopBarProgress(stepsCount, previousStep + 1, false)
            )
        }

        DataReviewProofOfResidenceScreen(
            config = topBarConfig,
            onNavigateToClientService = onNavigateToClientService,
            onApplicationStatusLoaded = { _, _ -> },
        )
    }
}
