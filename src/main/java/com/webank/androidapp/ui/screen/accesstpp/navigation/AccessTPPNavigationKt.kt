/*
 * Adds one route to a navigation graph that shows the access screen and passes back navigation to
 * the caller.
 */
package com.webank.androidapp.ui.screen.accesstpp.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.androidapp.ui.screen.accesstpp.AccessTPPScreen

fun NavGraphBuilder.addAccessTPPGraph(onBack: () -> Unit) {
    // The {tpp_id} segment must be filled in when navigating here.
    composable("access_tpp_route/{tpp_id}") {
        AccessTPPScreen(navigateBack = onBack)
    }
}
