/*
 * Two sample lambdas that each place a TopNavWithProgressBar in a Box padded by 10dp that fills
 * its space. Both pass an empty back callback and one client service action.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction

/**
 * Default top bar
 */
internal val progressBarTopNavContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        // The arguments are positional, so 4, 4 and true bind to whatever parameters follow the
        // actions list in TopNavWithProgressBar's signature.
        TopNavWithProgressBar(
            "Title",
            TopBarBackNavAction {},
            listOf(
                TopBarAction(R.drawable.ic_client_service) {}
            ),
            4,
            4,
            true)
    }
}

/**
 * Top bar with the progress hidden
 */
internal val darkThemeTopNavContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        // This differs from progressBarTopNavContent only in its title and its last three values:
        // 2, 1 and false instead of 4, 4 and true.
        TopNavWithProgressBar(
            "Dark theme title",
            TopBarBackNavAction {},
            listOf(
                TopBarAction(R.drawable.ic_client_service) {}
            ),
            2,
            1,
            false)
    }
}
