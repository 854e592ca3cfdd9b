/*
 * Defines lazy-list item content that shows the waiting-screen Lottie animation at full width,
 * padded by the theme's large top spacing.
 */
package com.webank.ui.savings.dashboard.pending

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.foundation.BFBTheme

/**
 * A single top-level lambda that can only be invoked where a LazyItemScope receiver exists, such
 * as inside a lazy list item.
 */
private val waitingScreenLambda: @Composable LazyItemScope.() -> Unit = {
    LottieImage(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.large),
        rawRes = R.raw.illustration_waiting_screen,
        contentDesc = "waiting screen"
    )
}
