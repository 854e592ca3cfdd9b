/*
 * Shows a horizontally scrolling row of chips, one per label, with at most one selected at a time.
 * A local index, seeded from the passed state, decides which chip shows as selected. Each
 * selection is reported with its label through onSelectionChanged. A selected chip is scrolled to
 * the start of the row.
 */
package com.webank.ui.commun.accountdetail.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.component.button.Chip
import com.webank.design_system.foundation.BFBTheme

import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
public fun AccountDetailButtonList(
    modifier: Modifier = Modifier,
    state: MutableState<Int> = mutableStateOf(0),
    onSelectionChanged: (Int, String) -> Unit,
    labels: List<String>,
) {
    // Only the first value of state is read; later selections are kept here and not written back
    // to state.
    val buttonState = remember { mutableStateOf(state.value) }
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Bring the initially selected chip into view
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            // Indices 0 and 1 are left in place, so the row only scrolls at start when the initial
            // index is 2 or more (for example, 3 brings the fourth chip to the left edge).
            if (buttonState.value > 1) {
                lazyListState.scrollToItem(buttonState.value, 0)
            }
        }
    }
    LazyRow(
        modifier = modifier.padding(vertical = BFBTheme.spacing.gap),
        state = lazyListState,
    ) {
        itemsIndexed(labels) { index: Int, label: String ->
            val pad = if (index == 0) BFBTheme.spacing.edge else BFBTheme.spacing.inner
            Chip(
                modifier = Modifier.padding(start = pad),
                label = label, onSelectionChanged = { isSelected: Boolean ->
                    if (isSelected) {
                        buttonState.value = index
                        onSelectionChanged(index, label)
                        coroutineScope.launch {
                            lazyListState.scrollToItem(index, 0)
                        }
                    } else {
                        // -1 matches no index, so no chip shows as selected, and listeners receive
                        // -1 with an empty label.
                        buttonState.value = -1
                        onSelectionChanged(-1, "")
                    }
                }, selected = buttonState.value == index
            )
            Spacer(modifier = Modifier.padding(end = BFBTheme.spacing.gap))
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Preview("button list")
@Composable
public fun AccountDetailButtonListPreview() {
    BFBTheme {
        // With the default state of 0, "April" shows as selected.
        AccountDetailButtonList(
            labels = listOf("April", "Mai", "June"),
            onSelectionChanged = { _, _ -> }
        )
    }
}
