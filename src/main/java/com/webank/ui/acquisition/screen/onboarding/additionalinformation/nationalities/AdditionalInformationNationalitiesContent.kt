/*
 * Renders the nationalities screen body. It keeps the country list, the limit flag and the
 * callbacks it was built with, and passes them unchanged to DefaultContent when invoked. The Box
 * applies the padding the caller hands in, so the content sits inside the surrounding bars.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.repo.acquisition.model.Country

internal class AdditionalInformationNationalitiesContent(
    private val countries: List<Country>,
    private val isMaxNationalitiesReached: Boolean,
    private val onCountrySelected: (Country) -> Unit,
    private val onOpenSheet: () -> Unit,
    private val onCloseSheet: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(modifier = Modifier.padding(innerPadding)) {
            // onDismiss and onConfirm become the sheet's dismiss and confirm handlers, while the
            // other callbacks keep their names.
            DefaultContent(
                countries =  countries,
                isMaxNationalitiesReached = isMaxNationalitiesReached,
                onCountrySelected = onCountrySelected,
                onOpenSheet = onOpenSheet,
                onCloseSheet = onCloseSheet,
                onDismissSheet = onDismiss,
                onConfirmSheet = onConfirm,
            )
        }
    }


}
