/*
 * Provides two building blocks for the disclaimer screens: a title over a description with one
 * highlighted phrase, and a fixed-size card picture with rounded corners. Both take only resource
 * ids or a painter. Strings, sizes and styles are resolved from resources and BFBTheme at
 * composition time, so they follow the current locale and theme.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme

/**
 * The three ids are all string resources. spanRes is resolved separately and passed as the only
 * highlight, so its text should also appear inside the description.
 */
@Composable
fun CardDetails(
    @StringRes titleRes: Int,
    @StringRes spanRes: Int,
    @StringRes descriptionRes: Int
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start and the title has no width modifier, so
        // TextAlign.Center only lines up the title's own wrapped lines.
        Text(
            text = stringResource(titleRes),
            color = BFBTheme.colors.secondary,
            style = BFBTheme.typography.title,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(BFBTheme.dimens.extraSmall))

        // Padding comes after fillMaxWidth, so the text gets the full width minus extraLarge on
        // each side, with the same padding above and below.
        SpannedText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BFBTheme.dimens.extraLarge),
            text = stringResource(descriptionRes),
            highlightStyle = BFBTheme.typography.highlight.toSpanStyle().copy(color = BFBTheme.colors.tertiary),
            highlights = arrayOf(stringResource(spanRes)),
            textStyle = BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.secondary)
        )
    }
}

@Composable
fun CardImage(backgroundCard: Painter) {
    // The size is set first and the clip follows it, so the rounded corners cut the fixed box.
    // Crop scales the painter to cover that box and trims what overflows, so the card never shows
    // empty bands.
    Image(
        painter = backgroundCard,
        contentDescription = stringResource(R.string.background_card_content_desc),
        modifier = Modifier
            .size(
                dimensionResource(id = R.dimen.disclaimer_image_width),
                dimensionResource(id = R.dimen.disclaimer_image_height)
            )
            .clip(RoundedCornerShape(BFBTheme.radius.small)),
        contentScale = ContentScale.Crop
    )
}
