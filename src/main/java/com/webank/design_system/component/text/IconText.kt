/*
 * Defines ready-made composable lambdas that each draw a profile or shield drawable as a
 * decorative Icon, with no content description. Each icon is tinted with the theme icon color and
 * padded by the theme iconPadding on one side only.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Padding on the end side puts the gap after the icon.
 */
val profileIconEndLambda = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_profile),
        contentDescription = null,
        modifier = Modifier.padding(end = BFBTheme.spacing.iconPadding),
        tint = BFBTheme.colors.icon
    )
}

/**
 * Same drawable, padding side and tint as profileIconEndLambda.
 */
val profileIconEndAltLambda = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_profile),
        contentDescription = null,
        modifier = Modifier.padding(end = BFBTheme.spacing.iconPadding),
        tint = BFBTheme.colors.icon
    )
}

/**
 * Padding on the start side puts the gap before the icon.
 */
val shieldIconStartLambda = @Composable {
    Icon(
        modifier = Modifier.padding(start = BFBTheme.spacing.iconPadding),
        painter = painterResource(R.drawable.ic_shield),
        contentDescription = null,
        tint = BFBTheme.colors.icon
    )
}

/**
 * Profile drawable with the start-side gap of shieldIconStartLambda.
 */
val profileIconStartLambda = @Composable {
    Icon(
        modifier = Modifier.padding(start = BFBTheme.spacing.iconPadding),
        painter = painterResource(R.drawable.ic_profile),
        contentDescription = null,
        tint = BFBTheme.colors.icon
    )
}
