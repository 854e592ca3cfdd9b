package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * Draws the country's flag at the theme icon size. This body passes composer and changed on to its composable content.
 */
internal class CountryFlagContent(private val country: Country) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = {
        FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.iconSize))
    }

    override fun invoke(composer: Composer?, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer?, Int, Unit>).invoke(composer, changed)
    }
}
