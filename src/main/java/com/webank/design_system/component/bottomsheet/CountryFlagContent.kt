/*
 * Wraps a Country as an object of the no-argument composable function type, so it can be passed
 * wherever such a composable slot is expected.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.Country
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme

/**
 * Draws a country's flag at the theme's flag icon size.
 */
private class CountryFlagContent(
    private val country: Country,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Only the country's flag is read, and size() gives the icon the same width and height.
        FlagIcon(
            country.flag,
            Modifier
                .size(BFBTheme.dimens.flagIconSize)
        )
    }
}
