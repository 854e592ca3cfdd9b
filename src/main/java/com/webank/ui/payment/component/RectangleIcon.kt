/*
 * Draws a drawable resource centred inside a fixed-size rounded square. The container and icon
 * sizes come from shared design-system values, and the colours come from BFBTheme.
 */
package com.webank.ui.payment.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.iconContainerSize
import com.webank.design_system.utils.iconSize

@Composable
fun RectangleIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int
) {
    // The modifier order matters here: the box is sized first, then clipped to rounded corners,
    // then filled. Because clip comes before background, the rectangular fill is cut to the
    // rounded shape; if the two were swapped, the corners would show square.
    Box(
        modifier = modifier
            .size(iconContainerSize)
            .clip(RoundedCornerShape(BFBTheme.radius.iconContainer))
            .background(color = BFBTheme.colors.iconContainerBackground, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription makes screen readers skip the icon as decorative, and the
        // theme tint replaces the drawable's own colours.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = BFBTheme.colors.iconTint
        )
    }
}

@Preview
@Composable
private fun RectangleIconPreview() {
    RectangleIcon(iconRes = R.drawable.ic_send)
}
