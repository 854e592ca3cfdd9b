package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs the section when Compose restarts its group.
internal class CardSectionRestart(
	val summary: OfferTypeSummary,
	val modifier: Modifier,
	val flags: Int,
	val defaults: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// Ignores changed; passes flags with the lowest bit set and the original defaults
		// untouched.
		CardSection(summary, modifier, composer, updateChangedFlags(flags or 1), defaults)
	}
}
