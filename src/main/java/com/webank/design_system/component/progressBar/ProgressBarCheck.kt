/*
 * Draws a square check badge, which is a bordered, rounded box holding the ic_valid icon. Its
 * size, fill and tick tint come from BFBTheme tokens picked by the isLarge and isDarkTheme flags.
 * The large variant is filled with a brand color, while the small one stays transparent and keeps
 * only its border. Two previews render the large variant in light and dark.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun ProgressBarCheck(modifier: Modifier = Modifier, isLarge: Boolean, isDarkTheme: Boolean = false) {
    // Dimensions
    val largeSize = BFBTheme.dimens.sizeLarge
    val smallSize = BFBTheme.dimens.sizeSmall
    // Initial values are placeholders; the isLarge branch below assigns all three on every
    // composition before they are read.
    var size: Dp by remember { mutableStateOf(largeSize) }

    // Background
    var backgroundColor: Color by remember { mutableStateOf(Color.Transparent) }

    // Colors
    var checkColor: Color by remember { mutableStateOf(Color.Transparent) }

    // Radius
    val radius = BFBTheme.radius.medium

    if (isLarge) {
        size = largeSize
        backgroundColor = if (isDarkTheme) BFBTheme.colors.brand else BFBTheme.colors.brandLight
        checkColor = if (isDarkTheme) BFBTheme.colors.neutralDark else BFBTheme.colors.neutral
    } else {
        size = smallSize
        backgroundColor = Color.Transparent
        checkColor = if (isDarkTheme) BFBTheme.colors.neutral else BFBTheme.colors.neutralDark
    }

    // Border color depends only on isDarkTheme, so both sizes share it; for the small badge the
    // border is the only visible outline.
    val borderColor = if (isDarkTheme) BFBTheme.colors.brand else BFBTheme.colors.border
    val borderThin = BFBTheme.borders.thin

    // Border comes before background with the same radius, so the border is drawn over the rounded
    // fill.
    val newModifier = modifier
        .size(size)
        .border(
            borderThin,
            borderColor,
            RoundedCornerShape(CornerSize(radius))
        )
        .background(backgroundColor, RoundedCornerShape(radius))

    Box(
        modifier = newModifier,
        contentAlignment = Alignment.Center,
    ) {
        val imageRes = painterResource(id = R.drawable.ic_valid)
        Icon(imageRes, contentDescription = null, tint = checkColor)
    }
}

/**
 * Both previews pass false to BFBTheme; the dark look comes only from isDarkTheme.
 */
@Preview
@Composable
fun ProgressBarTickPreview() = BFBTheme(false) {
    ProgressBarCheck(
        isLarge = true,
        modifier = Modifier
    )
}

@Preview
@Composable
fun DarkProgressBarTickPreview() = BFBTheme(false) {
    ProgressBarCheck(
        isLarge = true,
        isDarkTheme = true,
        modifier = Modifier
    )
}
