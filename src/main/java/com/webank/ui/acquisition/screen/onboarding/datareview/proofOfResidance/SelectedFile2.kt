/*
 * Lays out one chosen file as an icon row showing its name and path, between small spacers, with a
 * Remove action.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
private fun SelectedFile(
	fileName: String,
	filePath: String,
	onDeleteFilePressed: () -> Unit,
) {
	Column {
		SpacerSmall()

		// SelectedFileOnClick forwards the tap to onDeleteFilePressed unchanged.
		PseenIconTextRow(
			iconRes = R.drawable.paper_clip,
			text = fileName,
			additionalText = filePath,
			actionText = "Remove",
			actionIconRes = R.drawable.remove,
			onActionClick = SelectedFileOnClick(onDeleteFilePressed)
		)
		SpacerSmall()
	}
}
