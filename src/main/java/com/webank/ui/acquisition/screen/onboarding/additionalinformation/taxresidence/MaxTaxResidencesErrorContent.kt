package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Content for the limit error. The scope is not read.
 */
internal class MaxTaxResidencesErrorContent(
    val onError: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        MaxTaxResidencesError(onCustomerServiceClicked = onError)
    }
}
