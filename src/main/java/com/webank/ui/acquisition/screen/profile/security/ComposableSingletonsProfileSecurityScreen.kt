/*
 * Defines top-level composable lambdas for the security screen to pass as slot content: a spacer
 * as tall as the bottom navigation bar inset, and two decorative icons. Because each is a
 * top-level val, one instance is built once and reused, not recreated on every recomposition.
 */
package com.webank.ui.acquisition.screen.profile.security

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R

// Composable lambdas shared by the profile security screen.
val windowInsetsLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

/**
 * The null content description marks the icon as decorative, so accessibility services skip it.
 */
val notificationIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_notification,
        ),
        contentDescription = null,
    )
}

/**
 * Same as the notification icon, but draws the cookie drawable.
 */
val cookieIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_cookie,
        ),
        contentDescription = null,
    )
}
