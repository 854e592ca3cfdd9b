/*
 * Defines three identical composable lambdas, each drawing the ic_close drawable tinted blue with
 * no content description. They are top-level values, so each lambda is created once and shared by
 * every caller.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R

// Close icon with a click handler that does nothing
internal val firstCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.clickable {},
        tint = Color.Blue
    )
}

/**
 * Same drawing as firstCloseIcon. The clickable modifier still makes the icon tappable and
 * focusable even though tapping triggers no action.
 */
internal val secondCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.clickable {},
        tint = Color.Blue
    )
}

/**
 * Because contentDescription is null, accessibility services get no label for this icon, even
 * though it is exposed as clickable.
 */
internal val thirdCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.clickable {},
        tint = Color.Blue
    )
}
