package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * Renders the same as CountryFlagContent: the flag at the theme icon size. composer and changed
 * are passed on to its composable content.
 */
internal class CountryFlagOption(private val country: Country) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = {
        FlagIcon(country.flag, Modifier.size(BFBTheme.dimens.iconSize))
    }

    override fun invoke(composer: Composer?, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer?, Int, Unit>).invoke(composer, changed)
    }
}
