/*
 * Draws a full-width, clickable card row that places a caller-supplied image slot and details slot
 * side by side, centred vertically, with a theme spacer between them; the preview fills both slots
 * with nothing.
 */
package com.webank.design_system.component.card.disclaimer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.foundation.BFBTheme

/**
 * CardDisclaimer
 * This is a card disclaimer component that has a image and content
 *
 */

@Composable
fun CardDisclaimer(
    modifier: Modifier = Modifier,
    cardImage: @Composable () -> Unit,
    cardDetails: @Composable () -> Unit,
    clickAction: () -> Unit
) {
    // Modifier order matters here: the first padding comes before clip and background, so it stays
    // outside the rounded surface and the click area, while the last padding insets the slots
    // inside it.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(BFBTheme.dimens.startPadding)
            .clip(RoundedCornerShape(BFBTheme.radius.cornerRadius))
            .background(BFBTheme.colors.cardBackground)
            .clickable(
                onClick = {clickAction()}
            )
            .padding(BFBTheme.dimens.endPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        cardImage()
        // The spacer is always drawn, so a gap stays between image and details even when a slot
        // draws nothing.
        Spacer(Modifier.width(BFBTheme.dimens.spacerWidth))
        cardDetails()
    }
}

@Preview
@Composable
fun CardDisclaimerPreview() {
    CardDisclaimer(
        cardImage = { },
        cardDetails = { },
        clickAction = { },
    )
}
