/*
 * Shows the smallest form of the card for a French residence, where no tax number is asked for.
 * Both input fields are hidden, so only the header with flag, name and close icon is drawn.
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
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
private fun NoTaxIdRequired() {
    Box(modifier = Modifier
        .background(color = BFBTheme.colors.background, shape = RectangleShape)
        .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With both show flags false, the text, validity and callback parameters keep their
        // defaults and are never read.
        TaxResidenceCard(
            country = Country.FRANCE,
            showTaxNumber = false,
            onFlagClick = {},
            showCityField = false
        )
    }
}
