/*
 * Stacks three cards in one column to compare the main states. France has the header only. Italy
 * has a filled number marked valid, which shows the tick. Spain has an empty number marked
 * invalid, and its city field is visible.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
private fun SamplePreviewList() {
    // spacedBy adds 10 dp between all children, Spacers included. The gap between two cards is
    // therefore 20 dp plus the theme spacing.
    Column(modifier = Modifier
        .background(color = BFBTheme.colors.background, shape = RectangleShape)
        .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TaxResidenceCard(
            country = Country.FRANCE,
            showTaxNumber = false,
            onFlagClick = {},
            showCityField = false
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.spacing))

        // The number is non-empty and its validity is true, so this card shows the tick rather
        // than the info icon.
        TaxResidenceCard(
            country = Country.ITALY,
            showTaxNumber = true,
            taxNumber = "123456789",
            taxNumberLabel = stringResource(id = R.string.fiscal_number_placeholder_france),
            isTaxNumberValid = true,
            onFlagClick = {},
            showCityField = false
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.spacing))

        // This card shows the error state with the info icon. Its empty city field has a null
        // verdict, so it shows no error. Because the country is Spain, focusing the field does not
        // call onCityFocused.
        TaxResidenceCard(
            country = Country.SPAIN,
            showTaxNumber = true,
            taxNumberLabel = stringResource(id = R.string.fiscal_number_placeholder_other_country),
            isTaxNumberValid = false,
            onFlagClick = {},
            showCityField = true
        )
    }
}
