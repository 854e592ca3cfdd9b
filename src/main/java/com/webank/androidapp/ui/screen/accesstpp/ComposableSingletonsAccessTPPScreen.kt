package com.webank.androidapp.ui.screen.accesstpp

import androidx.compose.runtime.Composable
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig

// Top bar slot content that keeps the bar hidden
internal val hiddenTopBar: @Composable () -> Unit = {
    TopBarWithConfig(TopBarConfig(style = TopBarStyle.HIDDEN))
}

// Screen content with a no-op back action
internal val accessTPPScreenPreviewContent: @Composable () -> Unit = {
    AccessTPPScreen(navigateBack = {})
}
