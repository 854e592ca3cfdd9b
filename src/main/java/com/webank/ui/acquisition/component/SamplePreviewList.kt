/*
 * Keeps three nationalities in remembered state and shows them through
 * CloseableNationalityCardList, with a button below that appends another entry. Dismissing a card
 * removes its entry from that same state list. Both adding and removing change the observed list,
 * so the card list recomposes with the new contents.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@Composable
private fun SamplePreviewList() {
    // Compose observes mutableStateListOf, so each add or remove triggers recomposition, and
    // remember keeps the list across recompositions. France starts validated, so its card ignores
    // taps while Italy and Spain can be dismissed.
    val list = remember {
        mutableStateListOf(
            ValidatedNationality(
                country = Country.FRANCE, true
            ),
            ValidatedNationality(
                country = Country.ITALY, false
            ),
            ValidatedNationality(
                country = Country.SPAIN, false
            )
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier.padding(BFBTheme.current.padding),
            contentAlignment = Alignment.TopCenter
        ) {
            CloseableNationalityCardList(
                countries = list,
                onElementClosed = { country -> list.remove(ValidatedNationality(country = country, false)) }
            )
        }
        // Each press appends an unvalidated France entry to the end of the state list.
        Button(
            onClick = {
                list.add(
                    ValidatedNationality(
                        country = Country.FRANCE, false
                    ),
                )
            }
        ) {
            Text(text = "Add")
        }
    }
}
