/*
 * Shows a TaxResidenceCityCard for France with an empty city and a placeholder string, inside a
 * Box padded 16 dp on every side.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.repo.acquisition.model.Country

/**
 * The opt-in allows calls to APIs marked ExperimentalMaterialApi from this function.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Empty() {
    Box(modifier = Modifier.padding(16.dp)) {
        // City is passed as an empty string.
        TaxResidenceCityCard(
            country = Country.FRANCE,
            city = "",
            placeholder = "Type in une ville en France"
        )
    }
}
