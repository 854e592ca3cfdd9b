/*
 * Holds the fixed route and destination strings that identify the feedback screen in navigation.
 */
package com.webank.ui.account.screen.feedback.navigation

import com.webank.common_ui_compose.model.NavigationDestination

object FeedbackNavigation : NavigationDestination {
    override val route: String
        get() = "feedback_route"
    override val destination: String
        get() = "feedback_destination"
}
