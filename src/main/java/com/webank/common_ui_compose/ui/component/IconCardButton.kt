/*
 * Draws a full-width, raised card with 12dp rounded corners holding one row: an optional leading
 * slot, a text label and an optional trailing slot. The card reacts to taps only when a click
 * handler is given.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.theme.paletteColor8
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun IconCardButton(
    modifier: Modifier = Modifier,
    label: String,
    icon: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    color: Color = paletteColor8
) {
    // The click is turned on only when onClick is non-null. Without a handler the card shows no
    // ripple and ignores taps.
    Card(
        modifier = modifier
            .fillMaxWidth(1f)
            .clickable(
                onClick = { onClick?.invoke() }, enabled = onClick != null
            ),
        shape = RoundedCornerShape(12.dp),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(
                BFBTheme.dimens.contentPadding
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // icon
            icon?.invoke()

            // text
            val mod = Modifier.weight(1f, true)
            // Weight 1f with fill=true makes the label take all width the slots leave free, which
            // pushes trailing content to the right edge. With no slots, the label fills the row.
            Text(
                text = label,
                modifier = mod,
                color = color,
                style = MaterialTheme.typography.subtitle1
            )

            // A null trailing slot draws nothing, so the label alone reaches the end.
            trailing?.invoke()
        }

    }
}
