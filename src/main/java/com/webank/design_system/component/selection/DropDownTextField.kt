/*
 * Draws a read-only dropdown field as a rounded Row that holds a non-editable TextField and a
 * trailing chevron icon. The caller owns the selected text: currentSelection decides whether the
 * field looks empty or filled, and onClick is where a menu would be opened. Border, background,
 * label and icon colors come from the ColorState sets, picked from isError, enabled, press state
 * and whether the selection is empty. Touches are handled on the Row by a raw MotionEvent filter,
 * which drives the pressed look and the click.
 */
package com.webank.design_system.component.selection

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.toSize
import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.foundation.BFBTheme

/**
 * The label slot shows label, or placeholder when label is null. The border, background, label and
 * icon colors can each be overridden with a ColorState.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DropDownTextField(
    modifier: Modifier = Modifier,
    placeholder: String,
    label: String? = null,
    currentSelection: String,
    singleLine: Boolean = true,
    backgroundColors: ColorState = ColorState(
        active = BFBTheme.colors.background,
        inactive = BFBTheme.colors.surface,
        disabled = BFBTheme.colors.surface.copy(alpha = BFBTheme.alpha.disabled),
        error = BFBTheme.colors.surfaceError
    ),
    borderColors: ColorState = ColorState(
        active = BFBTheme.colors.border,
        inactive = BFBTheme.colors.border,
        pressed = BFBTheme.colors.borderPressed,
        disabled = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.disabled),
        error = BFBTheme.colors.borderError
    ),
    textColors: ColorState = ColorState(
        active = BFBTheme.colors.textSecondary,
        disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    labelColors: ColorState = ColorState(
        active = BFBTheme.colors.textSecondary,
        pressed = BFBTheme.colors.textPressed,
        disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
        error = BFBTheme.colors.textError
    ),
    iconColors: ColorState = ColorState(
        active = BFBTheme.colors.icon,
        disabled = BFBTheme.colors.icon.copy(alpha = BFBTheme.alpha.disabled)
    ),
    isError: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,

    ) {
    // Set by the pointer filter below and read on recomposition, so the border and label switch to
    // their pressed colors while a finger is down.
    var isClicked by remember { mutableStateOf(false) }
    var size by remember { mutableStateOf(Size.Zero) }
    // Order sets priority. With isError true and enabled false the border takes the error color,
    // and a press is only shown on an enabled field without an error. An empty selection gives
    // inactive, any other value gives active.
    val color = when {
        isError -> borderColors.error
        !enabled -> borderColors.disabled
        isClicked -> borderColors.pressed
        currentSelection.isEmpty() -> borderColors.inactive
        else -> borderColors.active
    }
    // Same priority as the border, but there is no pressed case, so pressing only changes the
    // border and the label.
    val backgroundColor = when {
        isError -> backgroundColors.error
        !enabled -> backgroundColors.disabled
        currentSelection.isEmpty() -> backgroundColors.inactive
        else -> backgroundColors.active
    }

    // The border width moves from the regular to the selected theme value as soon as
    // currentSelection holds any character.
    val borderWidth =
        if (currentSelection.isEmpty()) BFBTheme.borders.regular
        else BFBTheme.borders.selected
    // The icon only distinguishes enabled from disabled. Error and press do not change its tint.
    val iconTint = if (enabled) iconColors.active else iconColors.disabled
    Row(
        modifier = modifier
            .wrapContentHeight()
            .then(
                Modifier.onGloballyPositioned { coordinates ->

                    size = coordinates.size.toSize()

                }
            )
            .border(
                width = borderWidth,
                color = color,
                shape = RoundedCornerShape(
                    BFBTheme.radius.input
                )
            )
            .background(
                backgroundColor, RoundedCornerShape(
                    BFBTheme.radius.input
                )
            )
            // Tracks the pressed state and fires onClick when a press is released
            .pointerInteropFilter {

                // While disabled, every event is ignored here, so isClicked keeps its last value
                // and onClick never runs.
                if (enabled) {
                    when (it.action) {
                        // The pressed look starts on touch-down.
                        MotionEvent.ACTION_DOWN -> {

                            isClicked = true
                        }

                        MotionEvent.ACTION_UP -> {
                            // onClick runs only after a DOWN or MOVE has set isClicked, and a null
                            // onClick just ends the press.
                            if (isClicked)
                                onClick?.invoke()

                            isClicked = false
                        }

                        // A drag keeps the field pressed, so lifting after moving still counts as
                        // a click.
                        MotionEvent.ACTION_MOVE -> {

                            isClicked = true
                        }

                        else -> {
                            // Other actions, such as ACTION_CANCEL, clear the pressed look without
                            // firing onClick.
                            isClicked = false
                        }
                    }
                }
                // The filter returns true for every event, even when disabled, so it claims the
                // gesture and keeps receiving its later events.
                true
            },
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The TextField is always disabled and its onValueChange does nothing, so it never takes
        // focus or edits text and only displays currentSelection. Its label style switches from
        // body to the smaller label style once a selection exists. Its indicator lines are
        // transparent because the Row draws the border.
        TextField(
            value = currentSelection,
            onValueChange = { },
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(vertical = BFBTheme.spacing.textFieldVertical),
            singleLine = singleLine,
            textStyle = BFBTheme.typography.body.copy(
                color = textColors.active
            ),
            label = {
                Text(
                    text = label ?: placeholder,
                    color = if (isClicked) labelColors.pressed else labelColors.active,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                    style = if (currentSelection.isNotEmpty()) BFBTheme.typography.label
                    else BFBTheme.typography.body
                )
            }, placeholder = {
                Text(
                    text = placeholder
                )
            },


            enabled = false,
            isError = isError,
            colors = TextFieldDefaults.textFieldColors(
                textColor = textColors.active,
                disabledTextColor = textColors.disabled,
                backgroundColor = Color.Transparent,
                cursorColor = textColors.active,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedLabelColor = labelColors.pressed,
                disabledLabelColor = labelColors.disabled,
                errorLabelColor = labelColors.error,
                placeholderColor = labelColors.active,
                disabledPlaceholderColor = labelColors.disabled

            )
        )
        // The chevron is aligned to the bottom of the Row rather than centered, and it is
        // decorative, with no content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(
                    end = BFBTheme.spacing.iconEnd
                ),
            tint = iconTint
        )
    }
}
