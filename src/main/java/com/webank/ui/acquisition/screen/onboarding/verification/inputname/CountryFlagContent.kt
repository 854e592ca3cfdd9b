/*
 * Wraps one country's flag as composable content: invoking it draws that country's FlagIcon at the
 * theme's medium spacing size, so it can fill a leading-icon slot.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

internal class CountryFlagContent(
    private val country: Country,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FlagIcon(
            country.flag,
            Modifier.size(BFBTheme.spacing.medium),
        )
    }
}
