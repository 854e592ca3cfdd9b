/*
 * Delegates the top bar to DataReviewTopBar, routing onBack to its back navigation and onNext to
 * its client-service navigation.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable

import com.webank.ui.acquisition.component.DataReviewTopBar

@Composable
internal fun DataReviewActivateAccountScreenTopBar(
    onBack: () -> Unit,
    onNext: () -> Unit
) {
    DataReviewTopBar(
        onNavigateBack          = onBack,
        onNavigateToClientService          = onNext
    )
}
