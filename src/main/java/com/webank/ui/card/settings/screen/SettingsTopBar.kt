/*
 * Renders TopBarWithConfig from createTopBarConfig, with SettingsTopBarBack as the handler for
 * back button clicks.
 */
package com.webank.ui.card.settings.screen

import androidx.compose.runtime.Composable
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig

internal val SettingsTopBar: @Composable () -> Unit = {
    TopBarWithConfig(
        topBarConfig = createTopBarConfig(
            onBackButtonClicked = SettingsTopBarBack
        )
    )
}
