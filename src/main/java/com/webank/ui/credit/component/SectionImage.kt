/*
 * Loads an image from a URL asynchronously and shows it as a full-width, 230 dp tall picture with
 * rounded corners, padded like the section text.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Passing any modifier replaces this whole default chain, so the caller loses the padding, full
 * width, 230 dp height and corner clip unless it adds them again.
 */
@Composable
fun showSectionImage(
    imageUrl: String,
    modifier: Modifier = Modifier
        .padding(
            start = BFBTheme.spacing.contentPadding,
            end = BFBTheme.spacing.contentPadding,
            bottom = BFBTheme.spacing.contentPadding
        )
        .fillMaxWidth(1.0f)
        .height(230.dp)
        .clip(RoundedCornerShape(BFBTheme.spacing.imageCornerRadius))
) {
    // Crop scaling keeps the aspect ratio, covers the box and trims whatever spills over.
    Image(
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = stringResource(R.string.section_image_description),
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
