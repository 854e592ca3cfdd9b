/*
 * Shows a horizontally scrolling row of chips where at most one is selected at a time. The
 * selection is held as remembered local state, and every change is reported to the caller as an
 * index, with -1 meaning no chip is selected. Selecting a chip also scrolls the row to it.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.webank.design_system.component.button.Chip
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

@Composable
fun CardLimitsChips(
    choices: List<String>,
    modifier: Modifier = Modifier,
    onSelectionChanged: (selectedIndex: Int) -> Unit
) {
    // Starts at 0, so the first choice shows as selected on first composition without
    // onSelectionChanged being called; with an empty list no chip matches.
    var selectedIndex by remember {
        mutableIntStateOf(0)
    }
    val listState = rememberLazyListState()
    // scrollToItem is a suspend call, so it needs a coroutine scope tied to this composition.
    val scope = rememberCoroutineScope()
    LazyRow(
        modifier = modifier.padding(BFBTheme.spacing.itemSpacing),
        state = listState
    ) {
        // Each chip's selected flag comes from its index matching selectedIndex, so picking
        // another chip moves the single selection.
        itemsIndexed(choices) { index, text ->
            Chip(
                modifier = Modifier.padding(end = BFBTheme.spacing.itemSpacing),
                label = text,
                selected = selectedIndex == index,
                onSelectionChanged = {
                    if (it) {
                        selectedIndex = index
                        onSelectionChanged(selectedIndex)
                        // Bring the newly selected chip into view
                        scope.launch { listState.scrollToItem(index) }
                    } else {
                        // Deselecting the current chip clears the selection: -1 matches no index,
                        // so every chip renders unselected and the caller receives -1.
                        selectedIndex = -1
                        onSelectionChanged(selectedIndex)
                    }
                }
            )
        }
    }
}

/**
 * Renders the chips with two sample choices and a no-op callback; "choice 1" appears selected
 * because the index starts at 0.
 */
@Composable
private fun ListChipsPreview() {
    val choices = listOf("choice 1", "choice 2")
    CardLimitsChips(
        choices = choices,
        modifier = Modifier,
        onSelectionChanged = {}
    )
}
