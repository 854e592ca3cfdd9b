/*
 * Renders an editable list of tax residences as cards and keeps a parent told whether the list is
 * valid. TaxResidenceList passes each edit upward as an updated copy through onResidenceChange. In
 * the same call it re-runs reportListValidity on a list with that copy swapped in, and the
 * SideEffect reports again after each recomposition. reportListValidity merges two checks into one
 * three-state value, where null means still incomplete.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

/**
 * Holds no state of its own: taxResidences belongs to the parent, so an edit shows only once the
 * parent passes a new list back.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun TaxResidenceList(
    modifier: Modifier = Modifier,
    taxResidences: List<TaxResidence>,
    onResidenceChange: ((TaxResidence) -> Unit)? = null,
    onResidenceClick: ((TaxResidence) -> Unit)? = null,
    onValidityChange: ((isValid: Boolean?) -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = null,
    onAddClick: () -> Unit = {},
    scrollState: ScrollState? = null,
    checkTaxId: Boolean = false,
) {
    // Runs after every successful recomposition, so validity is re-reported whenever the list
    // changes. With checkTaxId set, the city-based result is combined with the tax-id result
    // into one value.
    SideEffect {
        onValidityChange.reportListValidity(taxResidences, checkTaxId)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.itemSpacing),
        content = {
            taxResidences.forEach { taxResidence ->
                val countryLabel = taxResidence.country
                val taxIdRequired = taxResidence.isTaxIdRequired
                // A null tax id is shown as an empty field.
                val taxId = taxResidence.taxId ?: ""
                val taxIdPlaceholder = taxResidence.country.taxIdPlaceholder
                val taxIdValid = taxResidence.isTaxIdValid
                val city = taxResidence.city
                // An empty city gives null, so no error is shown yet; for example "A" gives false
                // and "Ab" gives true.
                val cityValid = if (city.isEmpty()) null else city.length >= 2

                // Each edit handler reports validity from a list rebuilt here, because
                // taxResidences still holds the old value until the parent recomposes. The
                // identity check swaps only this exact instance, even when another entry is equal
                // to it.
                TaxResidenceCard(
                    country = countryLabel,
                    onFlagClick = { onResidenceClick?.invoke(taxResidence) },
                    showTaxNumber = taxIdRequired,
                    taxNumber = taxId,
                    onTaxNumberChange = {
                        val updated = taxResidence.copy(taxId = it)
                        onResidenceChange?.invoke(updated)
                        onValidityChange.reportListValidity(
                            taxResidences.map { r -> if (r === taxResidence) updated else r },
                            checkTaxId
                        )
                    },
                    taxNumberLabel = taxIdPlaceholder,
                    isTaxNumberValid = taxIdValid,
                    city = city,
                    onCityChange = {
                        val updated = taxResidence.copy(city = it)
                        onResidenceChange?.invoke(updated)
                        onValidityChange.reportListValidity(
                            taxResidences.map { r -> if (r === taxResidence) updated else r },
                            checkTaxId
                        )
                    },
                    isCityValid = cityValid,
                    showCityField = checkTaxId,
                )
            }
        }
    )
}

// Reports false if any part is invalid, else null if any part is incomplete, else true.
private fun ((isValid: Boolean?) -> Unit)?.reportListValidity(
    residences: List<TaxResidence>,
    checkTaxId: Boolean
) {
    // Without a callback nothing is computed.
    if (this == null) return
    // taxIdsValid is always overwritten, because reportResidenceValidity runs on a non-null
    // lambda. citiesValid starts as true so that, with checkTaxId false, cities cannot change the
    // result.
    var taxIdsValid: Boolean? = null
    var citiesValid: Boolean? = true
    val taxIdReport: (Boolean?) -> Unit = { taxIdsValid = it }
    taxIdReport.reportResidenceValidity(residences)
    if (checkTaxId) {
        val cityReport: (Boolean?) -> Unit = { citiesValid = it }
        cityReport.reportTaxIdValidity(residences)
    }
    invoke(
        when {
            // False wins over null: tax ids null with cities false gives false, while tax ids true
            // with cities null gives null.
            taxIdsValid == false || citiesValid == false -> false
            taxIdsValid == null || citiesValid == null -> null
            else -> true
        }
    )
}

// Reports null while a required tax id is still empty, else whether every tax id is valid.
private fun ((isValid: Boolean?) -> Unit)?.reportResidenceValidity(
    residences: List<TaxResidence>
) {
    if (this != null) {
        val taxIdRequiredResidences = residences.filter { it.isTaxIdRequired }

        // An empty list, or one with no required tax id, skips this step and falls through to all,
        // which is true on an empty list.
        if (taxIdRequiredResidences.any { it.taxId.isNullOrEmpty() }) {
            invoke(null)
            return
        }

        // Every residence is checked here, not only those with a required tax id, so each one
        // needs isTaxIdValid equal to true.
        invoke(residences.all { it.isTaxIdValid == true })
    }
}

// Reports null while a city is still empty, else whether every city has at least two characters.
private fun ((isValid: Boolean?) -> Unit)?.reportTaxIdValidity(
    residences: List<TaxResidence>
) {
    if (this != null) {
        // An empty list passes this check and then reports true.
        if (residences.any { it.city.isEmpty() }) {
            invoke(null)
            return
        }

        invoke(
            residences.all {
                // After the empty check above, this reduces to the length test.
                val city = it.city
                (if (city.isEmpty()) null else city.length >= 2) == true
            }
        )
    }
}
