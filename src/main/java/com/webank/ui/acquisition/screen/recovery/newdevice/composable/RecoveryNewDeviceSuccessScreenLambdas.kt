/*
 * Defines two composable lambdas for the new-device recovery success screen. One fills the content
 * area and the other draws the top bar.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.topbar.TopNav

/**
 * The content is only a spacer sized to the navigation bar inset, which keeps the bottom edge
 * clear of the system bar.
 */
private val successContentLambda: @Composable () -> Unit = {
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

/**
 * The top bar is a TopNav whose title is a string resource read during composition, so it follows
 * the current locale.
 */
private val successTopBarLambda: @Composable () -> Unit = {
    TopNav(
        title = stringResource(id = R.string.recovery_new_device_success_flow_screen_top_bar_title),
    )
}
