/*
 * Renders the accepted-documents bottom sheet in the Compose tooling preview.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewProofOfResidenceAcceptedDocumentsBottomSheet() {
	// onClose gets the object whose invoke does nothing.
	ProofOfResidenceAcceptedDocumentsBottomSheet(
		onClose = AcceptedDocumentsSheetPreviewClose
	)
}
