package com.webank.ui.savings.dashboard.pending

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PendingAccountPreview() {
    // isEnabled is false, so the preview shows only the centred texts and spinner.
    PendingCreationScaffold(
        status = PendingCreationStatus(
            title = "Pending...",
            waitTitle = "Pending opening account",
            description = "Saving description",
            rate = "3",
            isEnabled = false
        ),
        scaffoldState = rememberScaffoldState(),
        navigateBack = PendingAccountPreviewNoOp
    )
}
