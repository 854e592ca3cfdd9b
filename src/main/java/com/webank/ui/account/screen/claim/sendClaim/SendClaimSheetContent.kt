/*
 * Draws single-choice bottom sheets for picking a claim service or a claim reason from
 * `serviceOptions` or `reasonOptions`. The two sheet composables share one flow. They copy the
 * caller's index into local state, and a LaunchedEffect loads the option list and restores that
 * selection. Tapping a card reports the option's position in the full list and its resolved label
 * to the caller, then closes the sheet. ClaimSheetContent chooses which sheet to draw from a
 * ClaimBottomSheet value. With `showSearchBar` false, the search branch is never composed, so the
 * shown list is always the full option list.
 */
package com.webank.ui.account.screen.claim.sendClaim

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme

/**
 * Lists `serviceOptions` as cards; `selectedIndexState` sets which card starts highlighted, and
 * `onSelectionChanged` receives the index in `serviceOptions` plus the option's label resolved
 * from string resources.
 */
@Composable
fun ClaimServiceSheetContent(
    onClose: () -> Unit,
    onSelectionChanged: (Int, String) -> Unit,
    selectedIndexState: State<Int>
) {
    val context = LocalContext.current
    val title = stringResource(R.string.send_claim_screen_content_service_sheet_content)
    // Reading `.value` here subscribes this composable to the caller's state, so a new index
    // recomposes it and restarts the LaunchedEffect through its `initialIndex` key.
    val initialIndex = selectedIndexState.value
    val items = serviceOptions
    val bottomContent: (@Composable () -> Unit)? = null
    val showSearchBar = false
    val searchFilter: ((String, LocalizedOption) -> Boolean)? = null
    val keyboardType = KeyboardType.Text
    val searchPlaceholder =
        stringResource(R.string.multi_selection_list_bottom_sheet_container_search_placeholder)
    val disabledValues = emptyList<LocalizedOption>()

    // These remembers have no keys, so they keep their values across recompositions; after
    // creation only the LaunchedEffect, the search callback and card taps change them.
    val searchQuery = remember { mutableStateOf("") }
    val selectedIndex = remember { mutableStateOf(initialIndex) }
    val selectedItem = remember { mutableStateOf<LocalizedOption?>(null) }
    // Starts empty, so the first frame shows no cards until the LaunchedEffect copies `items` in.
    val filteredItems = remember { mutableStateOf(emptyList<LocalizedOption>()) }

    // Resets the search and restores the selection whenever the options or the index change
    LaunchedEffect(items, "", initialIndex) {
        searchQuery.value = ""
        filteredItems.value = items
        // Out-of-range indices are skipped: with four options, an `initialIndex` of -1 or 4 leaves
        // `selectedItem` null, and since `selectedIndex` already holds that value, no card index
        // matches and nothing is highlighted.
        if (initialIndex >= 0 && items.size > initialIndex) {
            selectedIndex.value = initialIndex
            selectedItem.value = items[initialIndex]
        }
    }

    TitleBottomSheetContainer(title, onClose) {
        Column {
            if (showSearchBar) {
                SearchBar(
                    searchQuery,
                    keyboardType,
                    Modifier.padding(top = BFBTheme.spacing.large),
                    placeholder = searchPlaceholder,
                    onValueChange = { newValue: String ->
                        searchQuery.value = newValue
                        if (searchFilter != null) {
                            // The highlighted position is recomputed against the filtered list; if
                            // the selected option is filtered out, indexOfFirst yields -1 and no
                            // card is highlighted.
                            val filtered = items.filter { searchFilter(newValue, it) }
                            filteredItems.value = filtered
                            if (selectedItem.value != null) {
                                selectedIndex.value = filtered.indexOfFirst { it == selectedItem.value }
                            }
                        }
                    }
                )
            }
            // weight(1f) gives the list the Column's remaining height, keeping `bottomContent`
            // below it.
            Box(modifier = Modifier.weight(1f)) {
                val filtered = filteredItems.value
                val selectedIndexValue = selectedIndex.value
                // Re-created from `selectedIndex.value` whenever that value changes, so the
                // highlighted card always follows the shared state rather than this local copy.
                var currentIndex = remember(selectedIndexValue) { selectedIndexValue }
                // Labels are resolved once per filtered list instance, not on every recomposition.
                val cards = remember(filtered) {
                    filtered.map { SelectionCardViewData(label = context.resources.getString(it.stringResId)) }
                }
                // A card is enabled unless an equal entry appears here; with `disabledValues`
                // empty every card is enabled.
                val disabledCards = remember(disabledValues) {
                    disabledValues.map { SelectionCardViewData(label = context.resources.getString(it.stringResId)) }
                }
                // Unchecking events are ignored, so a tap can only select, never clear, the
                // choice.
                val onItemChecked: (Int, Boolean, LocalizedOption) -> Unit = { index, checked, item ->
                    if (checked) {
                        currentIndex = index
                        selectedIndex.value = index
                        selectedItem.value = item
                        // Converts the filtered position back to the full list: if a filter left
                        // only the third option, tapping position 0 reports index 2.
                        val originalIndex = items.indexOf(item)
                        onSelectionChanged(originalIndex, context.resources.getString(item.stringResId))
                        // Called after the selection callback so the caller already holds the new
                        // choice when the sheet is dismissed.
                        onClose()
                    }
                }
                LazyColumn(
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.medium)
                        .background(BFBTheme.colors.surface, RoundedCornerShape(CornerSize(BFBTheme.radius.large)))
                        .border(
                            BFBTheme.borders.thin,
                            BFBTheme.colors.border,
                            RoundedCornerShape(CornerSize(BFBTheme.radius.medium))
                        )
                        .background(BFBTheme.colors.surface, RoundedCornerShape(CornerSize(BFBTheme.radius.medium)))
                ) {
                    // Rows are keyed by the card's hash, so identity follows card content rather
                    // than list position.
                    itemsIndexed(cards, key = { _, card -> card.hashCode() }) { index, card ->
                        SelectionCard(
                            card,
                            { checked: Boolean -> onItemChecked(index, checked, filtered[index]) },
                            SelectionType.SINGLE,
                            currentIndex == index,
                            !disabledCards.contains(card)
                        )
                    }
                }
            }
            // Null for this sheet, so nothing is drawn under the list.
            bottomContent?.invoke()
        }
    }
}

/**
 * Same flow as the service sheet, but over `reasonOptions` and with a spacer drawn under the list;
 * callers receive the index in `reasonOptions` and the resolved label.
 */
@Composable
fun ClaimReasonSheetContent(
    onClose: () -> Unit,
    onSelectionChanged: (Int, String) -> Unit,
    selectedIndexState: State<Int>
) {
    val context = LocalContext.current
    val title = stringResource(R.string.send_claim_screen_content_reason_sheet_content)
    val initialIndex = selectedIndexState.value
    val items = reasonOptions
    // Adds large spacing below the list, inside the sheet container.
    val bottomContent: (@Composable () -> Unit)? = {
        Spacer(Modifier.height(BFBTheme.spacing.large))
    }
    val showSearchBar = false
    val searchFilter: ((String, LocalizedOption) -> Boolean)? = null
    val keyboardType = KeyboardType.Text
    val searchPlaceholder =
        stringResource(R.string.multi_selection_list_bottom_sheet_container_search_placeholder)
    val disabledValues = emptyList<LocalizedOption>()

    val searchQuery = remember { mutableStateOf("") }
    val selectedIndex = remember { mutableStateOf(initialIndex) }
    val selectedItem = remember { mutableStateOf<LocalizedOption?>(null) }
    val filteredItems = remember { mutableStateOf(emptyList<LocalizedOption>()) }

    // Resets the search and restores the selection whenever the options or the index change
    LaunchedEffect(items, "", initialIndex) {
        searchQuery.value = ""
        filteredItems.value = items
        // Same bounds rule as the service sheet: an index outside `reasonOptions` leaves no card
        // highlighted and `selectedItem` null.
        if (initialIndex >= 0 && items.size > initialIndex) {
            selectedIndex.value = initialIndex
            selectedItem.value = items[initialIndex]
        }
    }

    TitleBottomSheetContainer(title, onClose) {
        Column {
            if (showSearchBar) {
                SearchBar(
                    searchQuery,
                    keyboardType,
                    Modifier.padding(top = BFBTheme.spacing.large),
                    placeholder = searchPlaceholder,
                    onValueChange = { newValue: String ->
                        searchQuery.value = newValue
                        if (searchFilter != null) {
                            val filtered = items.filter { searchFilter(newValue, it) }
                            filteredItems.value = filtered
                            if (selectedItem.value != null) {
                                // A selected reason removed by the filter gives -1, clearing the
                                // highlight until the filter shows it again.
                                selectedIndex.value = filtered.indexOfFirst { it == selectedItem.value }
                            }
                        }
                    }
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                val filtered = filteredItems.value
                val selectedIndexValue = selectedIndex.value
                // Follows `selectedIndex.value`, which drives `currentIndex == index` for each
                // card below.
                var currentIndex = remember(selectedIndexValue) { selectedIndexValue }
                val cards = remember(filtered) {
                    filtered.map { SelectionCardViewData(label = context.resources.getString(it.stringResId)) }
                }
                val disabledCards = remember(disabledValues) {
                    disabledValues.map { SelectionCardViewData(label = context.resources.getString(it.stringResId)) }
                }
                val onItemChecked: (Int, Boolean, LocalizedOption) -> Unit = { index, checked, item ->
                    if (checked) {
                        currentIndex = index
                        selectedIndex.value = index
                        selectedItem.value = item
                        // Maps the tapped position in `filtered` back to the position in
                        // `reasonOptions` before reporting it.
                        val originalIndex = items.indexOf(item)
                        onSelectionChanged(originalIndex, context.resources.getString(item.stringResId))
                        // Closing after the callback keeps the order selection-then-dismiss the
                        // same as in the service sheet.
                        onClose()
                    }
                }
                LazyColumn(
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.medium)
                        .background(BFBTheme.colors.surface, RoundedCornerShape(CornerSize(BFBTheme.radius.large)))
                        .border(
                            BFBTheme.borders.thin,
                            BFBTheme.colors.border,
                            RoundedCornerShape(CornerSize(BFBTheme.radius.medium))
                        )
                        .background(BFBTheme.colors.surface, RoundedCornerShape(CornerSize(BFBTheme.radius.medium)))
                ) {
                    itemsIndexed(cards, key = { _, card -> card.hashCode() }) { index, card ->
                        SelectionCard(
                            card,
                            { checked: Boolean -> onItemChecked(index, checked, filtered[index]) },
                            SelectionType.SINGLE,
                            currentIndex == index,
                            !disabledCards.contains(card)
                        )
                    }
                }
            }
            // Draws the spacer defined above.
            bottomContent?.invoke()
        }
    }
}

/**
 * Routes each sheet its own callback and index state, so the service and reason choices are stored
 * separately by the caller.
 */
@Composable
fun ClaimSheetContent(
    currentModalBottomSheet: ClaimBottomSheet,
    onClose: () -> Unit,
    selectionChangerService: (Int, String) -> Unit,
    selectionChangerReason: (Int, String) -> Unit,
    claimReasonIndexState: State<Int>,
    claimServiceIndexState: State<Int>
) {
    when (currentModalBottomSheet) {
        ClaimBottomSheet.ClaimServiceBottomSheet -> {
            ClaimServiceSheetContent(onClose, selectionChangerService, claimServiceIndexState)
        }

        ClaimBottomSheet.ClaimReasonBottomSheet -> {
            ClaimReasonSheetContent(onClose, selectionChangerReason, claimReasonIndexState)
        }

        else -> {}
    }
}

/**
 * Shows the reason sheet in light and dark themes with index 0, so the first reason starts
 * highlighted; the callbacks do nothing.
 */
@Composable
@PreviewLightDark
private fun ClaimSheetContentPreview() {
    BFBTheme {
        ClaimSheetContent(
            currentModalBottomSheet = ClaimBottomSheet.ClaimReasonBottomSheet,
            onClose = {},
            selectionChangerService = { _, _ -> },
            selectionChangerReason = { _, _ -> },
            claimReasonIndexState = remember { mutableStateOf(0) },
            claimServiceIndexState = remember { mutableStateOf(0) }
        )
    }
}
