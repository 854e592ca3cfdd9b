/*
 * Draws a bordered, rounded scrolling column of SelectionCard rows in single-selection mode, where
 * picking a row makes it the only highlighted one. The public composable turns plain strings into
 * SelectionCardViewData. It keeps the highlighted index in local state, starting from
 * selectedIndex, and passes each new pick to onSelectionChanged with its index and string. Rows
 * whose data matches an entry built from selectedItems are drawn disabled. Two previews exercise
 * it: one builds country rows inline with flags and dialing prefixes, the other calls the public
 * list with two values.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SimpleSingleSelectionScrollableList(
    modifier: Modifier = Modifier,
    values: List<String>,
    selectedItems: List<String> = emptyList(),
    selectedIndex: Int = -1,
    onSelectionChanged: (selectedIndex: Int, value: String) -> Unit,
) {
    // Keyed on selectedIndex, so the local pick survives recomposition but is reset whenever the
    // caller passes a different index; the default -1 matches no row, leaving nothing highlighted.
    var selected by remember(selectedIndex) { mutableStateOf(selectedIndex) }

    val selectionItems = remember(values) { values.map { SelectionCardViewData(label = it) } }
    // Disabling later uses contains, so a row is disabled only when its data equals one built from
    // a selectedItems label.
    val selectionSelectedItems =
        remember(selectedItems) { selectedItems.map { SelectionCardViewData(label = it) } }

    LazyColumn(
        modifier = modifier
            .border(
                width = BFBTheme.dimens.borderWidth,
                BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .background(
                color = BFBTheme.colors.surface,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
    ) {
        itemsIndexed(
            items = selectionItems,
            key = { index, _ -> index },
        ) { index, item ->
            SelectionCard(
                data = item,
                onSelectionChanged = { isSelected ->
                    if (isSelected) {
                        // Only selection events are handled; a deselect is ignored, so the current
                        // row stays highlighted.
                        selected = index
                        // values and selectionItems share indices because selectionItems is a
                        // one-to-one map of values in order; for example, index 1 of ["A","B"]
                        // reports "B".
                        onSelectionChanged(index, values[index])
                    }
                },
                selectionType = SelectionType.SINGLE,
                selected = (selected == index),
                // Items contained in selectedItems are shown disabled
                enabled = !selectionSelectedItems.contains(item)
            )
        }
    }
}

@ComponentPreview
@Composable
fun SingleSelectionPhonePreviewList() {
    val countries = listOf(
        Country("France", "🇫🇷", "+33"),
        Country("Tunisia", "🇹🇳", "+216"),
        Country("Lebanon", "🇱🇧", "+961"),
    )

    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        // Starts with the second country (index 1) highlighted; the constant key means this value
        // is never reset.
        var selected by remember(1) { mutableStateOf(1) }
        val selectionItems = remember(countries) {
            countries.map { country ->
                SelectionCardViewData(
                    leadingIcon = {
                        FlagIcon(
                            country.flag,
                            modifier = Modifier.size(BFBTheme.dimens.icon)
                        )
                    },
                    prefix = country.prefix,
                    label = country.name,
                )
            }
        }
        // Empty, so no country row is drawn disabled.
        val selectionSelectedItems = remember(emptyList<SelectionCardViewData>()) { emptyList<SelectionCardViewData>() }

        LazyColumn(
            modifier = Modifier
                .border(
                    width = BFBTheme.dimens.borderWidth,
                    BFBTheme.colors.border,
                    shape = RoundedCornerShape(BFBTheme.radius.medium)
                )
                .background(
                    color = BFBTheme.colors.surface,
                    shape = RoundedCornerShape(BFBTheme.radius.medium)
                )
        ) {
            itemsIndexed(
                items = selectionItems,
                key = { _, item -> item.hashCode() },
            ) { index, item ->
                SelectionCard(
                    data = item,
                    onSelectionChanged = { isSelected ->
                        if (isSelected) {
                            // Only the local highlight changes; the preview has no callback to
                            // notify.
                            selected = index
                        }
                    },
                    selectionType = SelectionType.SINGLE,
                    selected = (selected == index),
                    enabled = !selectionSelectedItems.contains(item)
                )
            }
        }
    }
}

@ComponentPreview
@Composable
fun SingleSelectionScrollableListPreview() {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        // selectedIndex 0 highlights the first value at start, and the empty callback ignores
        // later picks.
        SimpleSingleSelectionScrollableList(
            values = listOf(
                "OUI",
                "NON"
            ),
            selectedIndex = 0,
            onSelectionChanged = { _, _ -> }
        )
    }
}
