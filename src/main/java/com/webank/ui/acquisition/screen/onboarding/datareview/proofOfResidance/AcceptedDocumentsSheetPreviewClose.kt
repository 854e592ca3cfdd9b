/*
 * Supplies a close callback that does nothing, for previews needing one.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object AcceptedDocumentsSheetPreviewClose : () -> Unit {

	override fun invoke() {
		// No-op for preview
	}
}
