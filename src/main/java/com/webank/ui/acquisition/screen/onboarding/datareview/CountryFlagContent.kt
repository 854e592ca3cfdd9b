/*
 * Slot content that draws the given country's flag with FlagIcon, sized to the theme's icon
 * dimension. It is shaped as a function of composer and change flags so it can be passed where
 * composable content is expected.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

internal class CountryFlagContent(private val country: Country) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.iconSize))
    }
}
