/*
 * Draws a list of items inside one rounded, bordered column. Each row shows a ProductIcon sized to
 * the theme icon size, loaded from item.imageUrl, next to item.text in body style, and is followed
 * by a section divider. VerticalListWithBorder owns the outer spacing and border, while
 * VerticalListItem only lays out the content of a single row.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.foundation.BFBTheme

@Composable
fun VerticalListItem(item: Item) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = BFBTheme.dimens.spacingDefault,
                vertical = BFBTheme.dimens.rowVerticalPadding
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProductIcon(
                modifier = Modifier.size(BFBTheme.dimens.iconSize),
                iconRef = item.imageUrl
            )
            // The horizontal padding here separates the text from the icon, on top of the padding
            // the row already has.
            Text(
                modifier = Modifier.padding(
                    horizontal = BFBTheme.dimens.spacingDefault,
                    vertical = BFBTheme.dimens.textVerticalPadding
                ),
                text = item.text,
                style = BFBTheme.typography.body
            )
        }
        // The divider is emitted after every item, including the last one in the list.
        showSectionDivider()
    }
}

@Composable
fun VerticalListWithBorder(
    listOfItem: List<Item>,
    modifier: Modifier = Modifier
) {

    // Padding is applied before the border, so the border is drawn inset by spacingDefault from
    // the caller's bounds. Reversing the order would put the spacing inside the border instead.
    // spacingDefault also sets the corner radius.
    val modifier = modifier.padding(
        horizontal = BFBTheme.dimens.spacingDefault,
        vertical = BFBTheme.dimens.spacingDefault
    ).border(
        BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border),
        RoundedCornerShape(BFBTheme.dimens.spacingDefault)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items are drawn in list order. An empty list produces no rows, but the padded border
        // modifier is still applied to the column.
        listOfItem.forEach { item ->
            VerticalListItem(item)
        }
    }

}


/**
 * Renders a one-item list in the IDE preview, using the default modifier.
 */
@Preview
@Composable
fun PreviewVerticalList() {
    VerticalListWithBorder(
        listOf(
            Item("image", "text")
        )
    )
}
