package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Captures the arguments of the [IdCardSection] composable so that it can be invoked again
 * with them.
 */
internal class IdCardSectionLambda(
    private val applicantData: State<ApplicantData>,
    private val viewModel: DataReviewViewModel,
) {
    /** Calls [IdCardSection] with the captured arguments. */
    @Composable
    operator fun invoke() {
        // The State holder is passed rather than its value, so this object stays unchanged when
        // ApplicantData changes.
        IdCardSection(
            applicantData, viewModel
        )
    }
}
