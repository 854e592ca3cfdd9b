/*
 * Wraps the shared configured top bar in two profile-screen variants that differ only in whether a
 * title is passed; both use a centred title style, a back action and the theme's background and
 * onBackground colours, and each preview renders one with a no-op callback.
 */
package com.webank.ui.acquisition.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme

/**
 * No title is passed, so the bar shows only the back action over the themed background.
 */
@Composable
internal fun ProfileHomeTopBar(onBackClicked: () -> Unit) {
    TopBarWithConfig(
        topBarConfig = TopBarConfig(
            navigationAction = TopBarBackNavAction { onBackClicked() },
            style = TopBarStyle.CENTRED_TITLE,
            backgroundColor = BFBTheme.colors.background,
            contentColor = BFBTheme.colors.onBackground
        )
    )
}

@Composable
internal fun SimpleProfileTopBar(title: String, onBackClicked: () -> Unit) {
    TopBarWithConfig(
        topBarConfig = TopBarConfig(
            title = title,
            navigationAction = TopBarBackNavAction { onBackClicked() },
            style = TopBarStyle.CENTRED_TITLE,
            backgroundColor = BFBTheme.colors.background,
            contentColor = BFBTheme.colors.onBackground
        )
    )
}

@Preview
@Composable
private fun ProfileHomeTopBarPreview() {
    ProfileHomeTopBar(onBackClicked = { })
}

@Preview
@Composable
private fun ProfileInformationTopBarPreview() {
    SimpleProfileTopBar(title = "Informations personnelles", onBackClicked = { })
}
