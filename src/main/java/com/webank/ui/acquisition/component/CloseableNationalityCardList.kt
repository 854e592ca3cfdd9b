/*
 * Shows nationalities as a lazily built vertical list of cards and reports dismissals upward. Each
 * entry becomes a NationalityCard. A tap passes its country to onElementClosed only when validate
 * is false, so the caller owns the list and does the removal.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@ExperimentalMaterialApi
@Composable
fun CloseableNationalityCardList(
    modifier: Modifier = Modifier,
    countries: List<ValidatedNationality>,
    onElementClosed: (country: Country) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.current.spacing)
    ) {
        // Rows are keyed by each country's country value so they stay tied to their items as the
        // list changes. LazyColumn requires these keys to be unique.
        items(
            countries,
            key = { it.country.country }
        ) { nationality ->
            NationalityCard(
                Modifier.padding(vertical = BFBTheme.current.spacing),
                nationality.country,
                DisplayCountryField.Nationality,
                onClick = {
                    // Validated nationalities cannot be closed
                    if (!nationality.validate) {
                        onElementClosed(nationality.country)
                    }
                }
            )
        }
    }
}
