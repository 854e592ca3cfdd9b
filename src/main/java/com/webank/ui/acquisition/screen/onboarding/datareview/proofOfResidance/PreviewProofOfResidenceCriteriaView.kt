/*
 * Shows the proof-of-residence criteria view in the Compose tooling preview, passing no arguments.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The name sets this preview's label.
 */
@Preview(name = "ProofOfResidenceCriteriaView")
@Composable
private fun PreviewProofOfResidenceCriteriaView() {
	ProofOfResidenceCriteriaView()
}
