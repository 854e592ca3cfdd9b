/*
 * Draws a full-width, rounded, raised card with a text label and, only when selected is true, a
 * close icon at its end. A tap anywhere on the card and a tap on the icon both call the same
 * onClose callback. The composable keeps no state, so the caller decides what closing means and
 * when selected changes. The two private previews render it once without and once with the icon.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor11
import com.webank.common_ui_compose.theme.paletteColor8
import com.webank.design_system.foundation.BFBTheme

/**
 * Opt-in is needed because the Material Card overload that takes onClick is experimental.
 */
@ExperimentalMaterialApi
@Composable
fun CloseableCard(
    label: String,
    onClose: () -> Unit,
    selected: Boolean
){
    // onClick makes the whole card a tap target, so onClose fires even when selected is false and
    // no icon is shown.
    Card(
        onClick = onClose,
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp, 12.dp, 12.dp, 12.dp,),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = BFBTheme.dimens.paddingHorizontal,
                    vertical = BFBTheme.dimens.paddingVertical
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width left after the icon, so a long label wraps
            // instead of pushing the icon off the card.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = paletteColor8,
                style = MaterialTheme.typography.body1,
            )
            if (selected) {
                // The icon's clickable calls the same onClose as the card, so both tap targets
                // lead to one action.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable (
                            onClick = onClose
                        ),
                    tint = paletteColor11,
                )
            }
        }
    }
}

@Composable
private fun CloseableCardSelectedPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // selected = false, so this preview shows only the label, without the close icon.
        CloseableCard(
            label = "Française",
            onClose = { },
            selected = false
        )
    }
}

@Composable
private fun CloseableCardUnselectedPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // selected = true, so this preview draws the close icon after the label.
        CloseableCard(
            label = "Italienne",
            onClose = { },
            selected = true
        )
    }
}
