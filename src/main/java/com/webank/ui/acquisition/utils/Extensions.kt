/*
 * Chooses the navigation route for an onboarding application's status and offers a landing-page
 * shortcut built on the shared clear-stack navigation helper.
 */
package com.webank.ui.acquisition.utils

import androidx.navigation.NavHostController
import com.webank.common_ui_compose.extension.navigateAndClearNavStack
import com.webank.common_ui_compose.navigation.directions.account.BankAccountCreationNavigation
import com.webank.common_ui_compose.navigation.directions.mainapp.MainAppNavigation
import com.webank.domain.core.model.ApplicationStatus
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceScreenData
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.IdVerificationDocumentsScreen
import kotlin.NoWhenBranchMatchedException

/**
 * The landing page route is always the entry to remove; the caller supplies the destination route
 * and whether to clear the back stack.
 */
internal fun NavHostController.navigateToLandingPage(
    route: String,
    clearBackStack: Boolean,
) =
    navigateAndClearNavStack(
        route = route,
        removeFromStackRoute = LandingPageScreenData.route,
        clearBackStack = clearBackStack
    )

fun ApplicationStatus.routeForApplicationStatus(
    hasCompletedPostKycJourney: Boolean,
): String {
    // Branches follow the declaration order of ApplicationStatus
    return when (this.ordinal) {
        // Because matching is by ordinal, inserting or reordering ApplicationStatus entries
        // silently changes which route each status gets.
        0 -> "IdVerification"

        1 -> "additionalinformation"

        2, 12 -> {
            "reject_applicant_screen_route"
        }

        3, 4, 11 -> {
            "dataReview"
        }

        // For ordinals 5 to 8 the flag decides: ordinal 6 with hasCompletedPostKycJourney true
        // gives BankAccountCreationNavigation.route, and with false gives MainAppNavigation.route.
        5, 6, 7, 8 -> if (hasCompletedPostKycJourney) {
            BankAccountCreationNavigation.route
        } else {
            MainAppNavigation.route
        }

        9 -> {
            IdVerificationDocumentsScreen.route
        }

        10 -> {
            DataReviewProofOfResidenceScreenData.route
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
