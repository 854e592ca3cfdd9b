/*
 * Draws the face of a physical card that is not activated yet: a rounded, white-backed box in the
 * standard card ratio, fully covered by the given painter. The caller supplies the outer modifier
 * and the artwork. The private preview composable shows it with a drawable inset 15dp on the theme
 * surface colour.
 */
package com.webank.design_system.component.card.facecard.deactivatedcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Face view of a card.
 *
 * @param modifier modifier to apply to the card view.
 * @param backgroundCard [Painter] to use as the background of the card.
 */
@Composable
fun PhysicalCardNotActivatedYetFaceView(
    modifier: Modifier,
    backgroundCard: Painter
) {
    // Order matters: clip comes first, so both the white background and the image are cut to the
    // rounded corners. With matchHeightConstraintsFirst the height is tried first, so a 200dp-tall
    // slot gives a width of 200 × 1.586 ≈ 317dp.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(BFBTheme.radius.medium))
            .wrapContentSize()
            .background(color = Color.White)
            .aspectRatio(
                ratio = 1.586f,
                matchHeightConstraintsFirst = true
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the artwork until it covers the whole box and trims any overflow, so the box
        // never shows white bands when the painter's ratio differs from 1.586.
        Image(
            painter = backgroundCard,
            contentDescription = stringResource(id = R.string.background_card_content_desc),
            modifier = Modifier.fillMaxSize(fraction = 1f),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun PhysicalCardNotActivatedYetFaceViewPreview() {
    val backgroundCard = painterResource(id = R.drawable.boost_offer_physical_face_card)
    // Padding is chained after the background, so the 15dp inset sits inside the surface-coloured
    // area around the card.
    val modifier = Modifier.background(color = BFBTheme.colors.surface, shape = RectangleShape)
    PhysicalCardNotActivatedYetFaceView(modifier = modifier.padding(all = 15.0.dp), backgroundCard
        = backgroundCard)
}
