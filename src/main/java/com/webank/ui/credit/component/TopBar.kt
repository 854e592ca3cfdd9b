/*
 * Builds a top bar with a centred title and a navigation icon, which defaults to the white back
 * drawable and calls onNavigationBackClicked when tapped. It then hands this configuration to
 * TopBarWithConfig inside a plain Box.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme

@Composable
fun TopBarWithButton(
    title: String,
    iconRes: Int = R.drawable.ic_back_white,
    onNavigationBackClicked: () -> Unit
) {

    // The config is rebuilt on every recomposition, and its colours are read from BFBTheme, so
    // they follow the current theme.
    val topBarConfig = TopBarConfig(
        title = title,
        navigationAction = TopBarAction(
            iconRes = iconRes,
            onNavIconClicked = onNavigationBackClicked
        ),
        style = TopBarStyle.CENTRED_TITLE,
        backgroundColor = BFBTheme.colors.topBarBackground,

        contentColor = BFBTheme.colors.topBarContent
    )

    Box(
        modifier = Modifier
    ) {
        TopBarWithConfig(topBarConfig = topBarConfig)
    }

}
