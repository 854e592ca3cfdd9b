/*
 * Wraps a TaxResidence as a composable lambda that draws that country's flag, so
 * CountryPickerSheetBody can pass it as a card's leading icon.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Leading-slot composable that renders the flag icon of a [TaxResidence] country.
 */
internal class ResidenceFlagIcon(
    val residence: TaxResidence,
) : @Composable (() -> Unit) {

@Composable
override fun invoke() {
    // size() sets equal width and height from the theme icon size, so every flag is drawn at the
    // same square dimensions.
    FlagIcon(
        flag = residence.country.flag,
        modifier = androidx.compose.ui.Modifier.size(BFBTheme.spacing.iconSize),
    )
}
}
