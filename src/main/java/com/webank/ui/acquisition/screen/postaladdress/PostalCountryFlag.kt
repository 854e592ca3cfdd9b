/*
 * Draws the wrapped country's flag as a FlagIcon sized to the theme's icon dimension, and invoking
 * the instance inside a composition emits it.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

internal class PostalCountryFlag(private val country: Country) {
    @Composable
    operator fun invoke() {
        FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.iconSize))
    }
}
