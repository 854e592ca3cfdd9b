package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs the section when Compose restarts its group.
internal class CardSectionRestart(
	val summary: OfferTypeSummary,
	val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
		CardSection(summary, modifier)
	}
}
