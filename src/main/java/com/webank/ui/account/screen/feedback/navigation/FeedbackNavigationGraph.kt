/*
 * Registers the feedback screen as a composable under FeedbackNavigation's route and connects its
 * back action to the caller's callback.
 */
package com.webank.ui.account.screen.feedback.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.account.screen.feedback.FeedbackScreen

fun NavGraphBuilder.addFeedBackGraph(
    callback:  () -> Unit
) {
    composable(route = FeedbackNavigation.route) {
        FeedbackScreen(navigateBack = { callback() })
    }
}
