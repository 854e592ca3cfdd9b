/*
 * Shows the success bottom sheet in a Compose preview with a background and an empty finish
 * callback.
 */
package com.webank.ui.card.tapandpay.common.result.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun AddExternalWalletCardSuccessBottomSheetPreview() {
    AddExternalWalletCardSuccessBottomSheet(onFinishWorkflow = {})
}
