/*
 * Packages one country's flag as a composable function object that can be passed wherever a
 * no-argument composable is taken.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme

/**
 * Draws this country's flag at the theme's flag icon size.
 */
internal class FlagContent(private val country: CountriesBottom) : @Composable () -> Unit {

    /**
     * The size comes only from the theme; no modifier is accepted.
     */
    @Composable
    override fun invoke() = FlagIcon(
        country.flag,
        modifier = Modifier.size(BFBTheme.dimens.flagIconSize)
    )
}
