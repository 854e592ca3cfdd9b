/*
 * Draws a list of label and value pairs inside one bordered card with rounded corners, which shows
 * a bounded ripple when tapped but runs no action. Each item's contentArrangement picks its
 * layout: HORIZONTAL puts the label and value on one line with the value pushed to the end, and
 * any other value stacks the value under the label. Sizes, colors and text styles come from
 * BFBTheme. The previews build sample items and show the list inside BFBTheme.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

/**
 * Items are drawn in list order with no dividers between them, so the spacing between rows comes
 * only from each item's padding. An empty list draws no rows and leaves only the card's own
 * modifiers.
 */
@Composable
fun TextDataList(
    modifier: Modifier = Modifier,
    textDataList: List<TextDataListItemData>
) {
    // Read once in the composable body and captured by the composed block below.
    val rippleColor = BFBTheme.colors.ripple

    // The caller's modifier comes first, so any padding it adds sits outside the border. In the
    // previews, medium horizontal padding insets the whole card. clip comes before clickable, so
    // the ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .border(
                width = BFBTheme.borders.thin,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(BFBTheme.radius.medium))
            .composed {
                // Tapping the card only shows the ripple, because onClick does nothing.
                // ripple is composable, so it has to be called inside composed.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = rippleColor
                    ),
                    onClick = {}
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        textDataList.forEach { data ->
            when (data.contentArrangement) {
                TextDataArrangement.HORIZONTAL -> {
                    // The label has no weight, so the Row measures it first at its natural width,
                    // cut to one line with an ellipsis. The weighted value then gets whatever
                    // width is left.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = data.text,
                            modifier = Modifier
                                .padding(start = BFBTheme.spacing.medium)
                                .padding(vertical = BFBTheme.spacing.medium),
                            color = BFBTheme.colors.label,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = BFBTheme.typography.label
                        )
                        // padding is applied inside the weighted slot, so TextAlign.End puts the
                        // value's last character one medium spacing in from the card's right edge.
                        Text(
                            text = data.data,
                            modifier = Modifier
                                .weight(1F)
                                .padding(end = BFBTheme.spacing.medium)
                                .padding(vertical = BFBTheme.spacing.medium),
                            color = data.dataTextColor,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = BFBTheme.typography.value
                        )
                    }
                }

                else -> {
                    // This branch handles VERTICAL and every other arrangement value.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label gets only top padding and the value gets only bottom padding,
                        // so the pair shares one medium gap above and one below with nothing
                        // between the two lines.
                        Text(
                            text = data.text,
                            modifier = Modifier
                                .padding(start = BFBTheme.spacing.medium)
                                .padding(top = BFBTheme.spacing.medium),
                            color = BFBTheme.colors.label,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = BFBTheme.typography.label
                        )
                        // No overflow is set here, so an over-long value is cut at one line by the
                        // default clipping, with no ellipsis. It also has no end padding.
                        Text(
                            text = data.data,
                            modifier = Modifier
                                .padding(start = BFBTheme.spacing.medium)
                                .padding(bottom = BFBTheme.spacing.medium),
                            color = data.dataTextColor,
                            maxLines = 1,
                            style = BFBTheme.typography.value
                        )
                    }
                }
            }
        }
    }
}

// region Previews

@Preview
@Composable
internal fun TextDataListPreview() {
    // Items built with three arguments use TextDataListItemData's default arrangement.
    val dataList = listOf(
        TextDataListItemData("Opération", "Paiement par carte", BFBTheme.colors.dataText),
        TextDataListItemData("Carte", "Visa **** 8286", BFBTheme.colors.dataText)
    )
    BFBTheme {
        TextDataList(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.medium,
                vertical = BFBTheme.spacing.small
            ),
            textDataList = dataList
        )
    }
}

/**
 * One item in a status color, showing that the value color is set per item while the label color
 * stays fixed.
 */
@Preview
@Composable
internal fun TextDataListPreviewSingleItem() {
    val dataList = listOf(
        TextDataListItemData("Statut", "Validé", BFBTheme.colors.status)
    )
    BFBTheme {
        TextDataList(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.medium,
                vertical = BFBTheme.spacing.small
            ),
            textDataList = dataList
        )
    }
}

/**
 * Mixes layouts in one card. The long account number is stacked so that it gets the full width
 * instead of sharing a row with its label.
 */
@Preview
@Composable
internal fun TextDataListVerticalContentPreview() {
    val dataList = listOf(
        TextDataListItemData("Opération", "Virement", BFBTheme.colors.dataText),
        TextDataListItemData(
            "Bénéficiary",
            "FR76 3000 6000 011234567890189",
            BFBTheme.colors.dataText,
            TextDataArrangement.VERTICAL
        )
    )
    BFBTheme {
        TextDataList(
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.medium,
                vertical = BFBTheme.spacing.small
            ),
            textDataList = dataList
        )
    }
}

// endregion
