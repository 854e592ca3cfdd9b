/*
 * Shows the card for a Spanish residence whose tax number has been judged invalid. The field is in
 * its error state and, with the number left empty, shows the clickable info icon. The city field
 * is hidden.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
private fun Invalid() {
    // Same 16 dp padded plain background as the other sample layouts.
    Box(modifier = Modifier
        .background(color = BFBTheme.colors.background, shape = RectangleShape)
        .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // isTaxNumberValid = false is the only value that turns on the error state; it also rules
        // out the tick whatever the text is.
        TaxResidenceCard(
            country = Country.SPAIN,
            showTaxNumber = true,
            taxNumberLabel = stringResource(id = R.string.fiscal_number_placeholder_other_country),
            isTaxNumberValid = false,
            onFlagClick = {},
            showCityField = false
        )
    }
}
