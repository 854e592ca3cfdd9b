/*
 * Builds a composable lambda that draws the additional-information top bar, sending its back
 * action to onBackClick and its client-service action to onActionClick.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

private fun additionalInformationTopBarContent(
    onBackClick: () -> Unit,
    onActionClick: () -> Unit
): @Composable () -> Unit {
    return {
        AdditionalInformationTopBar(
            onNavigateBack = onBackClick,
            onNavigateToClientService = onActionClick
        )
    }
}
