package com.webank.ui.payment.transfers

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.transfers(
    onBackClick: () -> Unit,
    onMandateClick: (String?) -> Unit,
    onAddClick: () -> Unit,
) {
    // This route string must match the one passed when navigating to this screen.
    composable("all_transfers_screen_route") {
        TransfersScreen(
            onBackClick = onBackClick,
            onScheduledTransferClick = {},
            onMandateClick = onMandateClick,
            onAddClick = onAddClick,
        )
    }
}
