package com.webank.design_system.component.display

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Multi Selection List Preview
 */
@ComponentPreview
@Composable
fun MultiSelectionPreviewList() {
    // Sample Data
    val countries = listOf(
        Country(
            "Petra",
            "🇯🇴",
            null
        ),
        Country(
            "Great Wall",
            "🇨🇳",
            null
        ),
        Country(
            "Chichén Itzá",
            "🇲🇽",
            null
        ),
        Country(
            "Machu Picchu",
            "🇵🇪",
            null
        ),
        Country(
            "Christ the Redeemer",
            "🇧🇷",
            null
        ),
        Country(
            "Colosseum",
            "🇮🇹",
            null
        ),
        Country(
            "Taj Mahal",
            "🇮🇳",
            null
        )
    )

    // One card per country in the same order, so a card's index also indexes countries.
    val selectionCards = remember(countries) {
        countries.map {
            SelectionCardViewData(
                label = it.name
            )
        }
    }

    // Empty, so no card is kept disabled by the enabled rule.
    val initialCountries = emptyList<Country>()
    val initialCard = remember(initialCountries) {
        initialCountries.map {
            SelectionCardViewData(
                label = it.name
            )
        }
    }
    // Index 7 is past the last of the seven countries (0..6), so the filter below drops it and the
    // preview starts with no card selected.
    val selectedCards = listOf(7)
    // Only indices that exist in the list start out selected
    val selectionList = remember(selectedCards) {
        mutableStateListOf(
            *selectedCards.filter {
                it in selectionCards.indices
            }.map {
                selectionCards[it]
            }.toTypedArray()
        )
    }
    val selectionType = SelectionType.MULTIPLE
    // Seven, one per country.
    val maxSelection = countries.size

    Box(modifier = Modifier.padding(16.dp)) {
        LazyColumn(
            modifier = Modifier
                .border(
                    width = BFBTheme.borders.width,
                    color = BFBTheme.colors.border,
                    shape = RoundedCornerShape(CornerSize(BFBTheme.radius.cornerRadius))
                )
                .background(
                    BFBTheme.colors.background,
                    RoundedCornerShape(CornerSize(BFBTheme.radius.cornerRadius))
                )
        ) {
            itemsIndexed(
                items = selectionCards,
                key = { _, item -> item.hashCode() }
            ) { index, card ->
                SelectionCard(
                    data = card,
                    onSelectionChanged = {
                        if (it) {
                            selectionList.add(card)
                        } else {
                            selectionList.remove(card)
                        }

                        val item = countries[index]
                    },
                    selectionType = selectionType,
                    enabled = initialCard.contains(card).not() &&
                            (selectionList.size != maxSelection || selectionList.contains(card)),
                    selected = selectedCards.contains(index)
                )
            }
        }
    }
}

/**
 * Multi Selection List
 *
 * @param modifier: style and laying out for this Composable. Size, shape, color. and more.
 * @param values: Text of the Cell.
 * @param initialCards: No Modifiable card.
 * @param selectedCards: List of selectable Cells by default by index.
 * @param maxSelection: Amount of maximun items that can be selected.
 * @param onSelectionChanged: Triggers an event that will be associated with the changes when a new card selected and deselected.
 */
@Composable
fun SimpleMultiSelectionList(
    modifier: Modifier = Modifier,
    values: List<String>,
    initialCards: List<String> = emptyList(),
    selectedCards: List<Int> = emptyList(),
    maxSelection: Int = values.size,
    onSelectionChanged: (Int, String) -> Unit
) {
    // Cards keep the order of values, so the index passed to onSelectionChanged also reads
    // values[index].
    val selectionCards = remember(values) {
        values.map {
            SelectionCardViewData(
                label = it
            )
        }
    }

    // contains on this list keeps a card disabled, so an entry here only counts when its
    // card equals one built from values.
    val initialData = remember(initialCards) {
        initialCards.map {
            SelectionCardViewData(
                label = it
            )
        }
    }

    val prefilledData = selectedCards
    // Only indices that exist in the list start out selected
    val selectionList = remember(prefilledData) {
        mutableStateListOf(
            *prefilledData.filter {
                it in selectionCards.indices
            }.map {
                selectionCards[it]
            }.toTypedArray()
        )
    }

    LazyColumn(
        modifier = modifier
            .border(
                width = BFBTheme.borders.width,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(CornerSize(BFBTheme.radius.cornerRadius))
            )
            .background(
                BFBTheme.colors.background,
                RoundedCornerShape(CornerSize(BFBTheme.radius.cornerRadius))
            )
    ) {
        itemsIndexed(
            items = selectionCards,
            key = { _, item -> item.hashCode() }
        ) { index, card ->
            SelectionCard(
                data = card,
                onSelectionChanged = {
                    if (it) {
                        // Changing this state list recomposes the items, and each card's enabled
                        // flag is recomputed from the new size.
                        selectionList.add(card)
                    } else {
                        // Drops only the first card equal to this one.
                        selectionList.remove(card)
                    }

                    val item = values[index]

                    onSelectionChanged.invoke(index, item)
                },
                selectionType = SelectionType.MULTIPLE,
                enabled = initialData.contains(card).not() &&
                        (selectionList.size != maxSelection || selectionList.contains(card)),
                selected = prefilledData.contains(index)
            )
        }
    }
}

// Usage example
@Composable
private fun SamplePreviewList() {
    Box(modifier = Modifier.padding(16.dp)) {
        // With maxSelection 2 and indices 1 and 2 preselected, the list starts at size 2, so
        // enabled is false for indices 0, 3 and 4 and true for 1 and 2.
        SimpleMultiSelectionList(
            values = listOf("Passport", "VISA", "TICKETS", "Suitcase", "Backpack"),
            selectedCards = listOf(1,2),
            maxSelection = 2
        ) { _, _ -> }
    }
}
