/*
 * Draws a Material top app bar with an optional title and one icon button per TopBarAction, with
 * colours and elevation passed straight through from the caller. Whether the title is centred
 * decides both its text alignment and its start padding.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SimpleTopBar(
    title: String?,
    isCentred: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    actions: List<TopBarAction>,
    elevation: Dp
) {
    val horizontalPadding = 32.dp

    // The start padding applies only when the title is centred and at least one action exists. For
    // example, one action with isCentred true gives 32.dp, while no actions or a start-aligned
    // title gives 0.dp. The padding narrows the full-width title from its start side, which moves
    // its centre point to the right.
    val actionsStartPadding = if (actions.isEmpty() || !isCentred) {
        0.dp
    } else {
        horizontalPadding
    }
    TopAppBar(
        title = {
            title?.apply {
                // A null or whitespace-only title leaves the title slot empty instead of drawing
                // blank text.
                if (isNotBlank()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = actionsStartPadding),
                        text = this,
                        color = contentColor,
                        textAlign = if (isCentred) TextAlign.Center else TextAlign.Start,
                        style = BFBTheme.typography.topBarTitle
                    )
                }
            }
        },
        actions = {
            actions.forEach {
                // Each action gets its own button whose click calls that action's
                // onNavIconClicked. The icon has no content description.
                IconButton(
                    onClick = { it.onNavIconClicked() }
                ) {
                    val icon = painterResource(it.iconRes)
                    Icon(painter = icon, contentDescription = null)
                }
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    )
}
