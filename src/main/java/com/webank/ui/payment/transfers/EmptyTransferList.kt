/*
 * Draws the placeholder shown when a list has no entries: a bordered, rounded card holding a
 * centered column with a round icon badge above a centered description. EmptyTransferList builds
 * the card and calls EmptyListIcon and then EmptyListText, and that call order puts the icon above
 * the text. All colors, radii, borders and spacing come from BFBTheme, and sizes come from the
 * design-system constants.
 */
package com.webank.ui.payment.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.iconContainerSize
import com.webank.design_system.utils.iconSize

@Composable
fun EmptyTransferList(modifier: Modifier = Modifier) {
    // The theme's medium radius is applied to all four corners of the card.
    val rectangleShape = RoundedCornerShape(corner = CornerSize(BFBTheme.radius.medium))
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = rectangleShape,
        backgroundColor = BFBTheme.colors.cardBackground(),
        border = BorderStroke(
            BFBTheme.borders.primary, BFBTheme.colors.border
        ),
    ) {
        // Only top padding is set here, because the bottom spacing comes from the text's own
        // bottom padding.
        Column(
            modifier = modifier.padding(top = BFBTheme.spacing.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            EmptyListIcon()
            EmptyListText()
        }
    }
}

@Composable
fun EmptyListIcon() {
    val cornerShape = CircleShape
    val rectangleShape = RectangleShape

    // The clip runs before the background, so the rectangle fill is cut to a circle. The icon sits
    // centered inside a container of iconContainerSize.
    Box(
        modifier = Modifier
            .size(size = iconContainerSize)
            .clip(cornerShape)
            .background(BFBTheme.colors.iconBackground(), rectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(size = iconSize),
            tint = BFBTheme.colors.iconTint(),
        )
    }
}

@Composable
fun EmptyListText() {
    // Large start and end padding keeps the centered text away from the card edges. The medium
    // bottom padding mirrors the column's medium top padding.
    Text(
        text = stringResource(R.string.mandate_empty_screen_description),
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = BFBTheme.spacing.large,
                top = BFBTheme.spacing.small,
                end = BFBTheme.spacing.large,
                bottom = BFBTheme.spacing.medium,
            ),
        color = BFBTheme.colors.secondaryText(),
        style = BFBTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun EmptyMandatePreview() {
    // Renders the placeholder with the default Modifier.
    EmptyTransferList()
}
