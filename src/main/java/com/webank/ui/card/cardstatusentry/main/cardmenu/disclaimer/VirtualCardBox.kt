/*
 * Draws a non-physical activated card with a bordered list of icon-and-text option rows laid over
 * it, plus two design previews. VirtualCardBox places the card and a Column as siblings inside a
 * BoxWithConstraints, so both start at the same top-start corner and overlap. A spacer pushes the
 * list down onto the card, and the box's measured maxWidth sets the list's width. The list reads
 * the file-level options, and VirtualCardBoxOptionsRow renders each entry from its string and
 * drawable resource ids. All sizes, colors and text styles come from BFBTheme.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.card.facecard.ActivatedCard
import com.webank.design_system.foundation.BFBTheme

/**
 * Fixed rows in display order, each pairing a string resource id with a drawable id;
 * items(options) shows them top to bottom.
 */
private val options = listOf(
    VirtualCardBoxOptionsData(R.string.disclaimer_option_1, R.drawable.ic_flash),
    VirtualCardBoxOptionsData(R.string.disclaimer_option_2, R.drawable.ic_google_pay),
    VirtualCardBoxOptionsData(R.string.disclaimer_option_3, R.drawable.ic_menu_savings),
)

@Composable
fun VirtualCardBox(
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the card, not to this outer box, which always gets only the
    // theme content padding.
    BoxWithConstraints(
        modifier = Modifier.padding(BFBTheme.spacing.contentPadding)
    )
    {
        ActivatedCard(
            modifier
                .padding(horizontal = BFBTheme.spacing.cardHorizontalPadding),
            isPhysical = false
        )
        // Box children stack from the top-start corner, so without the spacer the list would cover
        // the card's top edge; optionsTopSpacing sets how far down it starts.
        Column(verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(BFBTheme.spacing.optionsTopSpacing))
            // The options box is drawn above the card
            Box(Modifier
                .width(this@BoxWithConstraints.maxWidth)
                .zIndex(2f), contentAlignment = Alignment.Center)
            {
                VirtualCardBoxOptionsList()
            }
        }
    }
}


@Composable
fun VirtualCardBoxOptionsList() {
    Box(
        Modifier
            .border(
                width = BFBTheme.borders.width,
                shape = RoundedCornerShape(BFBTheme.radius.optionsBoxCorner),
                color = BFBTheme.colors.borderColor()
            )
            .background(
                shape = RectangleShape,
                color = BFBTheme.colors.backgroundColor()
            )
            .fillMaxWidth(1f),

        contentAlignment = Alignment.Center
    ) {
        // The list state is remembered across recompositions, so the scroll position survives
        // redraws.
        val scrollState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            state = scrollState,
        )
        {

            // One row per entry in options, so three rows in the order declared above.
            items(options) { option ->
                VirtualCardBoxOptionsRow(option)

            }
        }
    }
}

@Composable
fun VirtualCardBoxOptionsRow(data: VirtualCardBoxOptionsData) {
    // The clip comes before the padding, so the rounded corners bound the whole row, including its
    // vertical padding.
    Row(
        Modifier
            .fillMaxWidth(1.0f)
            .clip(RoundedCornerShape(BFBTheme.spacing.rowCornerRadius))
            .padding(horizontal = 0.dp, vertical = BFBTheme.spacing.rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {

        Icon(
            painterResource(id = data.icon),
            contentDescription = "",
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEndPadding,
                start = BFBTheme.spacing.iconStartPadding,
                top = 0.dp,
                bottom = 0.dp
            ),
            tint = BFBTheme.colors.iconColor()
        )
        // The text gets contentPadding on every side, which adds to the row's own vertical
        // padding.
        Text(
            text = stringResource(id = data.textId),
            color = BFBTheme.colors.textColor(),
            style = BFBTheme.typography.optionTextStyle,
            modifier = Modifier.padding(BFBTheme.spacing.contentPadding)
        )

    }

}

@Composable
@Preview(showBackground = true)
fun VirtualCardBoxOptionsListPreview() {

    VirtualCardBoxOptionsList()

}

/**
 * Calls the card with its default Modifier, so the preview shows only the theme paddings.
 */
@Composable
@Preview(showBackground = true)
fun VirtualCardBoxPreview() {
    VirtualCardBox()
}
