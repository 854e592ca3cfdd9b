/*
 * Draws a read-only field as a box around one row: a left marker, either a thin vertical divider
 * or a blank inset, followed by the placeholder and value handed to Overline, with an optional
 * edit icon button. DisabledTextField forwards its arguments to DisabledTextFieldBorder under
 * different names. A single onEditClick callback serves both a tap on the whole box and a press on
 * the icon. When it is null, the box is not clickable, and a shown icon does nothing when pressed.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.display.Overline
import com.webank.design_system.foundation.BFBTheme

@ExperimentalComposeUiApi
@Composable
fun DisabledTextFieldBorder(
    modifier: Modifier = Modifier,
    textValue: String,
    textPlaceholder: String,
    showDivider: Boolean = false,
    showEditIcon: Boolean = false,
    onEditClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    Box(
        modifier = modifier
            .wrapContentHeight()
            // Only clickable when a click handler was supplied
            .clickable(
                enabled = onEditClick != null,
                onClick = {
                    onEditClick?.invoke()
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic height,
        // which gives the divider's fillMaxHeight a bounded height to fill; without it the divider
        // could stretch to all the height the parent allows.
        Row(
            modifier = Modifier.height(intrinsicSize = IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Either branch sets the text's left offset: with the divider it is itemSpacing plus
            // 2dp before Overline's own contentInset, otherwise contentInset twice.
            if (showDivider) {
                // fillMaxHeight(1f) makes the line exactly as tall as the row, so its length
                // follows the text block including its vertical padding.
                Divider(
                    modifier = Modifier
                        .padding(start = BFBTheme.spacing.itemSpacing)
                        .fillMaxHeight(1f)
                        .width(2.dp),
                    color = BFBTheme.colors.divider
                )
            } else {
                // The Spacer has no size of its own; its start padding alone gives it a width of
                // contentInset.
                Spacer(
                    modifier = Modifier.padding(start = BFBTheme.spacing.contentInset)
                )
            }
            // The placeholder and the value are passed by position, placeholder first; the
            // vertical itemSpacing padding adds space above and below the text, and that space
            // also lengthens the divider.
            Overline(
                modifier = Modifier
                    .padding(start = BFBTheme.spacing.contentInset)
                    .padding(vertical = BFBTheme.spacing.itemSpacing),
                textPlaceholder,
                textValue,
                content = if (showEditIcon) {
                    {
                        // The button calls the same onEditClick as the box; with showEditIcon true
                        // and a null handler it is drawn but pressing it has no effect.
                        IconButton(
                            onClick = { onEditClick?.invoke() },
                            modifier = Modifier.padding(end = BFBTheme.spacing.itemSpacing),
                            content = { Icon(Icons.Filled.Edit, contentDescription = "") }
                        )
                    }
                } else {
                    // null tells Overline there is no extra content, so no icon slot is drawn.
                    null
                }
            )
        }
    }
}

/**
 * A read-only field: its label above its value, with the divider and the edit icon when asked.
 * The value wraps whatever singleLine says, as the bordered field shows it.
 */
@Composable
fun DisabledTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    showVerticalDivider: Boolean = false,
    isEditable: Boolean = false,
    onEditClicked: (() -> Unit)? = null,
    singleLine: Boolean = true,
) = DisabledTextFieldBorder(
    modifier = modifier,
    textValue = value,
    textPlaceholder = label,
    showDivider = showVerticalDivider,
    showEditIcon = isEditable,
    onEditClick = onEditClicked,
)
