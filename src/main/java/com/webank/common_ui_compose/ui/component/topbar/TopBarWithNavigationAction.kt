/*
 * Renders a Material top app bar inside a column painted with the given background color. The bar
 * shows a plain text title or caller-supplied title content, a navigation slot and a row of action
 * icon buttons. Title padding is derived from the action count and centerTitle before the bar is
 * built. In the navigation slot, a TopBarAction passed as navIcon takes precedence over the
 * navigationIcon composable.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.design_system.foundation.BFBTheme

@Composable
fun TopBarWithNavigationAction(
    title: String?,
    centerTitle: Boolean,
    backgroundColor: Color,
    titleColor: Color,
    navIcon: TopBarAction? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: List<TopBarAction>,
    elevation: Dp,
    titleContent: (@Composable () -> Unit)?,
) {
    // Offsets the title so it stays visually balanced against the action icons
    val endPadding = when{
        // With no actions and a centered title, the end padding is 68 dp.
        actions.isEmpty() && centerTitle -> 68.dp
        // Two or more actions give no end padding; one action, or no actions with a start-aligned
        // title, falls to the 20 dp default.
        actions.count()>1 -> 0.dp
        else ->20.dp
    }
    // Start padding grows by 20 dp per action beyond the first: three actions give 3*20-20 = 40
    // dp, while zero or one action gives 0 dp.
    val startPadding = if (actions.count()>1) (actions.count()*20 -20).dp else 0.dp

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top
    ) {
        TopAppBar(
            title = {
                if (!title.isNullOrBlank()) {
                    Text(
                        title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = startPadding, top = 0.dp, end = endPadding, bottom = 0.dp),
                        color = titleColor,
                        textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
                        style = BFBTheme.typography.h6,
                    )
                } else {
                    // Reached only when title is null or blank; if titleContent is also null, the
                    // title slot renders nothing.
                    titleContent?.let {
                        Box(modifier = Modifier.wrapContentSize(Alignment.Center)) {
                            it()
                        }
                    }
                }
            },
            navigationIcon = {
                if (null != navIcon) {
                    // A click calls the same onNavIconClicked callback that the action buttons
                    // use.
                    IconButton(onClick = { navIcon.onNavIconClicked() }) {
                        Icon(
                            painter = painterResource(id = navIcon.iconRes),
                            contentDescription = "",
                        )
                    }
                } else {
                    // Used only when navIcon is null; if both are null, the slot draws no icon.
                    navigationIcon?.invoke()
                }
            },
            actions = {
                actions.forEach {
                    // One button per action, laid out in list order.
                    IconButton(onClick = {
                        it.onNavIconClicked()
                    }) {
                        // Color.Unspecified applies no tint, so each drawable keeps its own colors
                        // instead of taking titleColor from contentColor.
                        Icon(
                            painter = painterResource(id = it.iconRes),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                }
            },
            backgroundColor = backgroundColor,
            contentColor = titleColor,
            elevation = elevation,
        )
    }
}
