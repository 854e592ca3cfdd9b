package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.design_system.component.progressBar.progressBar
import com.webank.design_system.foundation.BFBTheme

/**
 * enabled defaults to false and reaches only the progress bar, never TopNav.
 */
@Composable
@ExperimentalTextApi
fun TopNavWithProgressBar(
    title: String,
    action: TopBarBackNavAction? = null,
    list: List<TopBarAction>? = listOf(),
    progress: Int,
    maxProgress: Int,
    enabled: Boolean = false,
    navColor: Color = BFBTheme.colors.background

) {
    // The column always paints the theme background, so navColor tints only the TopNav row and the
    // progress strip keeps the theme colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color =    BFBTheme.colors.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopNav(title = title, action = action, list = list, backgroundColor = navColor)
        // Zero top padding keeps the bar directly under the nav row; the header is hidden.
        progressBar(
            progress = progress,
            maxProgress = maxProgress,
            modifier = Modifier.padding(
                start = BFBTheme.spacing.i,
                top = 0.dp,
                end = BFBTheme.spacing.i,
                bottom = BFBTheme.spacing.k,
            ),
            showHeader = false,
            enabled = enabled
        )
    }
}

@Composable
fun TopBarWithProgressBar() {
    BFBTheme (darkTheme = false){
        progressBarTopNavContent()
    }

}

@Composable
fun TopBarWithProgressBarDarkTheme() {
    // Forces the dark theme regardless of the system setting.
    BFBTheme (darkTheme = true){
        darkThemeTopNavContent()
    }
}
