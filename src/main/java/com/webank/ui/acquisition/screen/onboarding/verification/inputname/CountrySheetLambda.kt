/*
 * Composable lambda that renders CountrySheet with its captured model and its dismiss and select
 * callbacks each time it is invoked.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.runtime.Composable

internal class CountrySheetLambda(
    private val model: BirthPlaceUiModel,
    private val onDismiss: () -> Unit,
    private val onSelect: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CountrySheet(model, onDismiss, onSelect)
    }
}
