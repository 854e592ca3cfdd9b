package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.termsprivacy

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.DataReviewTopBar

// Top bars for the terms/privacy screen: back navigation plus a link to client service
val serviceClientTopBarLambda: @Composable (() -> Unit, () -> Unit) -> Unit = { onNavigateBack, navigateToServiceClient -> DataReviewTopBar(onNavigateBack = onNavigateBack, onNavigateToClientService = navigateToServiceClient) }

/**
 * Same argument order and output as serviceClientTopBarLambda: back first, then client service.
 */
val clientServiceTopBarLambda: @Composable (() -> Unit, () -> Unit) -> Unit = { onNavigateBack, navigateToClientService -> DataReviewTopBar(onNavigateBack = onNavigateBack, onNavigateToClientService = navigateToClientService) }
