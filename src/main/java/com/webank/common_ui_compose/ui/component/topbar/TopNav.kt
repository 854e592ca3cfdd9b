/*
 * Draws a themed, center-aligned top app bar inside a column filled with a caller-chosen
 * background. The bar has an optional back icon at the start, an optional title and any number of
 * trailing icon buttons. Each button forwards its click to the onNavIconClicked callback of the
 * model object that also supplies its drawable. The private composables at the end render the bar
 * under the light and dark theme with back, close or both icons.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource

import com.webank.common_ui_compose.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.design_system.foundation.BFBTheme

/**
 * The tint parameter reaches only the trailing action icons, because the title and back icon
 * always take theme colors. The bar's own container always uses the theme background, so
 * containerColor paints only the wrapping Column behind it.
 */
@Composable
fun TopNav(
    containerColor: Color = BFBTheme.colors.background,
    title: String,
    backNavAction: TopBarBackNavAction? = null,
    actions: List<TopBarAction> = emptyList(),
    tint: Color = BFBTheme.colors.content
) {
    Column(
        modifier = Modifier
            .background(containerColor, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every slot color here is read from the current theme, so neither containerColor nor tint
        // changes these values.
        val topBarColor = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = BFBTheme.colors.background,
            scrolledContainerColor = BFBTheme.colors.scrolledBackground,
            titleContentColor = BFBTheme.colors.content,
            navigationIconContentColor = BFBTheme.colors.content,
            actionIconContentColor = BFBTheme.colors.content,
        )
        CenterAlignedTopAppBar(
            title = {
                if(title.isNotBlank()) {
                    Text(
                        text = title,
                        modifier = Modifier,
                        color = BFBTheme.colors.titleText,
                        style = BFBTheme.typography.title
                    )
                }
            },
            navigationIcon = {
                if (backNavAction != null) {
                    // A null backNavAction leaves the navigation slot empty, so no back button is
                    // drawn.
                    IconButton(onClick = { backNavAction.onNavIconClicked() }) {
                        // The contentDescription is null, so accessibility services get no label
                        // for this icon.
                        Icon(
                            painter = painterResource(id = backNavAction.iconRes),
                            contentDescription = null,
                            tint = BFBTheme.colors.content,
                        )
                    }
                }
            },

            actions = {
                actions.forEach {
                    // One button is drawn per list entry, in list order, and each click calls that
                    // same entry's callback. With the default empty list, no trailing icons
                    // appear.
                    IconButton(
                        onClick = {
                            it.onNavIconClicked()
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = it.iconRes),
                                contentDescription = null,
                                tint = tint,
                            )
                        }
                    )
                }
            },
            colors = topBarColor
        )
    }
}

/**
 * Sample with back and close icons under the light theme. Its click callbacks do nothing.
 */
@Composable
private fun TopNavWithBackAndClose() {
    BFBTheme(darkTheme = false) {
        TopNav(
            title = "Title",
            backNavAction = TopBarBackNavAction(iconRes = R.drawable.ic_back, onNavIconClicked = {}),
            actions = listOf(TopBarAction(iconRes = R.drawable.ic_close, onNavIconClicked = {}))
        )
    }
}

/**
 * Same as the light sample with back and close icons, but rendered with darkTheme set to true.
 */
@Composable
private fun TopNavWithBackAndCloseDarkTheme() {
    BFBTheme(darkTheme = true) {
        TopNav(
            title = "Title",
            backNavAction = TopBarBackNavAction(iconRes = R.drawable.ic_back, onNavIconClicked = {}),
            actions = listOf(TopBarAction(iconRes = R.drawable.ic_close, onNavIconClicked = {}))
        )
    }
}

/**
 * Back icon only, so the actions list stays at its empty default.
 */
@Composable
private fun TopNavWithBack() {
    BFBTheme(darkTheme = false) {
        TopNav(
            title = "Title",
            backNavAction = TopBarBackNavAction(iconRes = R.drawable.ic_back, onNavIconClicked = {})
        )
    }
}

@Composable
private fun TopNavWithBackDarkTheme() {
    BFBTheme(darkTheme = true) {
        TopNav(
            title = "Title",
            backNavAction = TopBarBackNavAction(iconRes = R.drawable.ic_back, onNavIconClicked = {})
        )
    }
}

/**
 * Close icon only, with no backNavAction, so the navigation slot stays empty.
 */
@Composable
private fun TopNavOnlyCLose() {
    BFBTheme(darkTheme = false) {
        TopNav(
            title = "Title",
            actions = listOf(TopBarAction(iconRes = R.drawable.ic_close, onNavIconClicked = {}))
        )
    }
}
