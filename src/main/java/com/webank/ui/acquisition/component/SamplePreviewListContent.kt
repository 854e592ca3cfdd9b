/*
 * Renders a design-time preview of TaxResidenceList with three countries inside padded spacing.
 * France sets isTaxIdRequired to false explicitly, while Italy and Spain keep the TaxResidence
 * constructor defaults. Because checkTaxId is true, each card shows its city field, and the list
 * runs the city check after each composition.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * The opt-in is needed because TaxResidenceList carries both experimental markers, which every
 * caller must opt into or pass on.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
private fun SamplePreviewList() {
    Box(
        modifier = Modifier
            .padding(BFBTheme.spacing.itemSpacing),
        content = {
            TaxResidenceList(
                taxResidences = listOf(
                    TaxResidence(country = Country.FRANCE, isTaxIdRequired = false),
                    TaxResidence(country = Country.ITALY),
                    TaxResidence(country = Country.SPAIN)
                ),
                checkTaxId = true,
            )
        }
    )
}
