/*
 * Renders the review top bar, wiring back to onBackClick and the client-service action to
 * onNextClick.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.DataReviewTopBar

@Composable
internal fun TopBarContent(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    DataReviewTopBar(
        onNavigateBack = onBackClick,
        onNavigateToClientService = onNextClick,
    )
}
