/*
 * Renders the body of a country picker sheet: a search field, a bordered scrolling list of
 * selectable country cards, and an optional footer at the bottom. The class keeps no state of its
 * own. The search text, filtered residences, selected indices and max-error flag are MutableState
 * objects owned by the caller, and reading them here makes the sheet recompose when they change.
 * Typing is routed to a ResidenceSearchHandler built from the full list, the filter and those
 * states. List rendering and taps are delegated to ResidenceListContent, which also gets the
 * limit, residencesList and onResidencesChanged.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Content of the country picker sheet.
 *
 * Shows a search bar, a scrollable list of selectable country cards and an optional [footer]
 * below the list.
 *
 * @param searchFilter Predicate used to filter residences against the search text.
 * @param allResidences Full unfiltered residence list.
 * @param footer Optional composable rendered below the list.
 */
internal class CountryPickerSheetBody(
    private val searchQuery: MutableState<String>,
    private val placeholderRes: Int,
    private val searchPlaceholder: String,
    private val footer: (@Composable () -> Unit)?,
    private val searchFilter: (String, TaxResidence) -> Boolean,
    private val allResidences: List<TaxResidence>,
    private val selectedIndices: MutableState<List<Int>>,
    private val residences: MutableState<List<TaxResidence>>,
    private val showMaxError: MutableState<Boolean>,
    private val initialResidences: List<TaxResidence>,
    private val maxResidences: Int,
    private val residencesList: SnapshotStateList<TaxResidence>,
    private val onResidencesChanged: (List<TaxResidence>) -> Unit,
) {
    /**
     * Fixed at true, so the branch in invoke always shows the search bar.
     */
    private val showSearchBar: Boolean = true

/**
 * Takes the caller's ColumnScope and runs inside it so that Modifier.weight is available for the
 * list box below.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
operator fun invoke(scope: ColumnScope) = with(scope) {
    // Reading both states once at the top gives every child in this composition pass the same
    // snapshot of the filtered list and of the selection.
    val filteredResidences = residences.value
    val filteredSelectedIndices = selectedIndices.value

    // Children stack top to bottom in this order: search bar, list box, footer.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showSearchBar) {
            // A new ResidenceSearchHandler is built on each recomposition and receives both the
            // unfiltered list and the filtered-list and selection states, so a query change can
            // act on all of them.
            SearchBar(
                query = searchQuery,
                placeholderRes = placeholderRes,
                modifier = Modifier.padding(top = BFBTheme.spacing.section),
                placeholder = searchPlaceholder,
                onValueChange = ResidenceSearchHandler(
                    searchQuery = searchQuery,
                    residenceFilter = searchFilter,
                    allResidences = allResidences,
                    selectedIndices = selectedIndices,
                    residences = residences,
                    showMaxError = showMaxError,
                ),
            )
        }

        // weight(1f) gives the list all the height left over after the search bar and footer, so
        // the footer stays visible and only the list scrolls.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Rebuilt only when the filtered list changes. Card positions match filteredResidences
            // one to one; for example, a filtered list of [France, Spain] yields two cards, and
            // index 1 is the Spain card.
            val residenceViewData = remember(filteredResidences) {
                filteredResidences.map { residence ->
                    SelectionCardViewData(
                        leadingIcon = { ResidenceFlagIcon(residence)() },
                        label = residence.country.country,
                    )
                }
            }

            // Card data for the residences the sheet was opened with, built the same way and
            // remembered per initialResidences.
            val initialViewData = remember(initialResidences) {
                initialResidences.map { residence ->
                    SelectionCardViewData(
                        leadingIcon = { ResidenceFlagIcon(residence)() },
                        label = residence.country.country,
                    )
                }
            }

            // Selected cards in the order of the selected indices, skipping out-of-range ones
            val selectedViewData = remember(filteredSelectedIndices) {
                // The list is spread into a mutableStateListOf so that ResidenceListContent gets
                // an observable list. For example, indices [2, 0, 5] with three cards yield cards
                // 2 and 0 in that order, and index 5 is dropped.
                mutableStateListOf(
                    *filteredSelectedIndices
                        .filter { idx -> idx >= 0 && idx < residenceViewData.size }
                        .map { idx -> residenceViewData[idx] }
                        .toTypedArray(),
                )
            }

            // Padding is applied outside the painted shapes. The list is first filled with a
            // container-cornered background, then bordered and filled again with list-cornered
            // shapes, so two theme radii shape its edges.
            LazyColumn(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.section)
                    .background(
                        color = BFBTheme.colors.background,
                        shape = BFBTheme.radius.containerCorner.let { RoundedCornerShape(it, it, it, it) },
                    )
                    .border(
                        width = BFBTheme.borders.width,
                        color = BFBTheme.colors.border,
                        shape = BFBTheme.radius.listCorner.let { RoundedCornerShape(it, it, it, it) },
                    )
                    .background(
                        color = BFBTheme.colors.background,
                        shape = BFBTheme.radius.listCorner.let { RoundedCornerShape(it, it, it, it) },
                    ),
                content = ResidenceListContent(
                    residenceViewData = residenceViewData,
                    filteredSelectedIndices = filteredSelectedIndices,
                    initialViewData = initialViewData,
                    selectedViewData = selectedViewData,
                    maxResidences = maxResidences,
                    filteredResidences = filteredResidences,
                    showMaxError = showMaxError,
                    selectedIndices = selectedIndices,
                    residencesList = residencesList,
                    onResidencesChanged = onResidencesChanged,
                ),
            )
        }

        // Drawn after the weighted box, so it sits at the bottom of the sheet; a null footer adds
        // nothing.
        footer?.invoke()
    }
}
}
