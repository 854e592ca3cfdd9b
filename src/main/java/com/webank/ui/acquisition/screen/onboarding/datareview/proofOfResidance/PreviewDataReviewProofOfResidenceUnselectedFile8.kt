/*
 * Previews the proof-of-residence screen at design time in its idle state, where both
 * ProofOfResidenceIdle arguments are null.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewDataReviewProofOfResidenceUnselectedFile() {
	// The objects PreviewDataReviewProofOfResidenceUnselectedFile1 to 7 fill the screen's seven
	// callback parameters, so the preview needs no view model or navigation.
	ProofOfResidenceStateContent(
		uiState = ProofOfResidenceUiState.ProofOfResidenceIdle(null, null),
		onBackPress = PreviewDataReviewProofOfResidenceUnselectedFile1,
		onInputFilePressed = PreviewDataReviewProofOfResidenceUnselectedFile2,
		onDeleteFilePressed = PreviewDataReviewProofOfResidenceUnselectedFile3,
		onTryAgain = PreviewDataReviewProofOfResidenceUnselectedFile4,
		onAcceptedDocumentsClicked = PreviewDataReviewProofOfResidenceUnselectedFile5,
		onPrivacyStatementClicked = PreviewDataReviewProofOfResidenceUnselectedFile6,
		onSourceOfDocumentClicked = PreviewDataReviewProofOfResidenceUnselectedFile7,
	)
}
