/*
 * Builds a top bar that stacks a navigation row over a step progress bar, plus two composables
 * that render content inside BFBTheme with light or dark colors. The title, back action and action
 * list feed TopNav, while progress and maxProgress feed progressBar as the current step and the
 * step count.
 */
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
 * enabled is kept for the callers; the step bar has no enabled state.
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
    // The column fills the width and paints the theme background whatever navColor is, so only the
    // nav row takes navColor.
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
        // orEmpty turns a null list into no actions. For the bar below, progress 2 with
        // maxProgress 5 asks progressBar for step 2 of 5.
        TopNav(title = title, backNavAction = action, actions = list.orEmpty(), containerColor = navColor)
        // Zero top padding keeps the bar directly under the nav row.
        progressBar(
            numberOfSteps = maxProgress,
            currentStep = progress,
            modifier = Modifier.padding(
                start = BFBTheme.spacing.spacing9,
                top = 0.dp,
                end = BFBTheme.spacing.spacing9,
                bottom = BFBTheme.spacing.spacing11,
            ),
        )
    }
}

@Composable
fun TopBarWithProgressBar() {
    // darkTheme false gives the content the light theme colors.
    BFBTheme (darkTheme = false){
        progressBarTopNavContent()
    }

}

@Composable
fun TopBarWithProgressBarDarkTheme() {
    // Mirrors the light wrapper but passes darkTheme true and renders darkThemeTopNavContent.
    BFBTheme (darkTheme = true){
        darkThemeTopNavContent()
    }
}
