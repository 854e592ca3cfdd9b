/*
 * Renders a generic list as a vertical column of flag cards, with items spaced by the theme's item
 * spacing. The caller's transformation turns each item into the card's title, flag and trailing
 * icon, and a click on a card's icon is reported back with that item's position and the item
 * itself.
 */
package com.webank.common_ui_compose.design_system.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.design_system.container.FlagCardText
import com.webank.design_system.foundation.BFBTheme

/**
 * Sample item type used only by the preview below.
 */
private data class CountryCard(val name: String, val flag: String)

/**
 * Every element is composed at once, and transformation runs again for every item on each
 * recomposition.
 */
@Composable
fun<T> FlagCardList(
    data: List<T>,
    transformation: (T) -> CardTextWithFlagData,
    modifier: Modifier = Modifier,
    onIconClicked: (Int, T) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.itemSpacing)
    ) {
        data.forEachIndexed { index, item ->
            val cardTextWithFlagData = transformation(item)
            // The click lambda captures this iteration's index and item, so clicking the first
            // card reports index 0 with the first item.
            FlagCardText(
                title = cardTextWithFlagData.title,
                leadingFlag = cardTextWithFlagData.leadingFlag,
                iconRes = cardTextWithFlagData.trailingIcon,
                onIconClicked = { onIconClicked(index, item) }
            )
        }
    }
}

@Preview
@Composable
private fun CardTextWithFlagListPreview() {
    FlagCardList(
        data = listOf(
            CountryCard("Petra", "🇯🇴"),
            CountryCard("Great Wall", "🇨🇳"),
            CountryCard("Chichén Itzá", "🇲🇽"),
        ),
        transformation = { CardTextWithFlagData(it.name, it.flag) },
        onIconClicked = { _, _ -> },
    )
}
