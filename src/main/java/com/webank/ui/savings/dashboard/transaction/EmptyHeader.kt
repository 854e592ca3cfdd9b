/*
 * Draws a stateless, full-width header with a shadow and a bottom-rounded background. A centred
 * title sits above a row holding the amount, a "yearly gross" caption under it, and an info icon.
 * The icon box is the only clickable area, and tapping it calls rateInformation. Title and amount
 * are shown exactly as given, so any formatting happens before the call. A preview renders the
 * header with sample values and a no-op click handler.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.advancedShadow

@Composable
fun EmptyHeader(title: String, amount: String, rateInformation: () -> Unit,) {
    // The shadow modifier comes before the background, and the background paints the header colour
    // inside the bottom-rounded shape. Children start from the top-start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .advancedShadow(BFBTheme.shadows.medium)
            .background(
                color = BFBTheme.colors.headerBackground,
                shape = Shapes.bottomRoundedShape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(top = BFBTheme.dimens.headerTitleTopPadding),
                text = title,
                color = BFBTheme.colors.text,
                style = BFBTheme.typography.label,
                textAlign = TextAlign.Center
            )

            // The row does not fill the width, so it wraps its content. The parent column's
            // CenterHorizontally then centres the amount and icon together as one group.
            Row(
                modifier = Modifier.padding(top = BFBTheme.dimens.headerAmountTopPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Amount and caption are stacked and centred on each other, so the icon beside
                // them aligns to the top of this pair.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = amount,
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.amount,
                        textAlign = TextAlign.Center
                    )

                    // The negative offset pulls the caption 10dp up toward the amount. Offset
                    // moves drawing only, so the column still reserves the caption's unshifted
                    // height.
                    Text(
                        modifier = Modifier.offset(y = (-10).dp),
                        text = stringResource(R.string.yearly_gross),
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.caption,
                        textAlign = TextAlign.Center
                    )
                }

                // Padding is applied before clickable, so the tap area is the region inside the
                // padding, not the padding itself.
                Box(
                    modifier = Modifier
                        .padding(BFBTheme.dimens.infoIconPadding)
                        .clickable(onClick = rateInformation),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // With contentDescription null, accessibility services treat the icon as
                    // decorative. Its size and tint come from the theme.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_circled_info),
                        contentDescription = null,
                        modifier = Modifier.size(BFBTheme.dimens.infoIconSize),
                        tint = BFBTheme.colors.infoIconTint,
                    )
                }
            }
        }
    }
}

/**
 * Sample values show that amount takes preformatted text such as "2%". The empty lambda makes the
 * info icon do nothing when tapped.
 */
@Preview
@Composable
private fun HeaderPreview() {
    EmptyHeader(
        title = "Title",
        amount = "2%",
        rateInformation = {},
    )
}
