/*
 * Draws a country's flag through FlagIcon at the theme's standard icon size. It is built as a
 * composer-and-flags function object so it can be handed to a component as its option content.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

internal class CountryFlagOption(private val country: Country) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.iconSize))
    }
}
