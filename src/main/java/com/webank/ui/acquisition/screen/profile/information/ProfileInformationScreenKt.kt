/*
 * Holds reusable composable lambdas for screen slots: a bottom spacer sized to the navigation bar
 * inset, two decorative icons tinted and end-padded from the theme, and two lambdas that draw
 * nothing.
 */
package com.webank.ui.acquisition.screen.profile.information

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * The spacer takes the navigation bar's bottom inset as its height, so content placed above it is
 * not covered by the system bar.
 */
internal val insetsContentLambda: @Composable (() -> Unit) = { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }

/**
 * A null contentDescription makes the icon decorative, so accessibility services skip it; the tint
 * is read inside the lambda because theme values need a composition.
 */
internal val profileIconLambda: @Composable (() -> Unit) = {
    val iconTintColor = BFBTheme.colors.iconColor()
    Icon(
        painter = painterResource(R.drawable.ic_profile),
        contentDescription = null,
        modifier = Modifier.padding(end = BFBTheme.spacing.iconSpacing),
        tint = iconTintColor
    )
}

/**
 * Matches the profile icon except for the drawable.
 */
internal val savingsIconLambda: @Composable (() -> Unit) = {
    val iconTintColor = BFBTheme.colors.iconColor()
    Icon(
        painter = painterResource(R.drawable.ic_menu_savings),
        contentDescription = null,
        modifier = Modifier.padding(end = BFBTheme.spacing.iconSpacing),
        tint = iconTintColor
    )
}

/**
 * Draws nothing, for slots that require content.
 */
internal val emptyContentLambda: @Composable (() -> Unit) = {
}

internal val otherEmptyContentLambda: @Composable (() -> Unit) = {
}
