/*
 * Draws a full-width card with an optional leading icon, a label and a radio-style toggle icon,
 * and flips a boolean state that the caller owns. A tap on the card and a tap on the toggle button
 * run the same flip: negate isSelected, write the new value back, then pass it to
 * onSelectionChanged. The flip runs only while isEnabled is true or the item is already selected,
 * so a disabled item can be deselected but not selected again.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor13
import com.webank.common_ui_compose.theme.paletteColor2
import com.webank.common_ui_compose.theme.paletteColor8
import com.webank.common_ui_compose.theme.paletteColor11
import com.webank.design_system.foundation.BFBTheme

@ExperimentalMaterialApi
@Composable
fun RadioCardButtonColumn(
    label: String,
    onSelectionChanged: (isCorrect: Boolean) -> Unit,
    isSelected: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    leadingIcon: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {

    val radioOnIcon = R.drawable.ic_selection_radio_on
    val radioOffIcon = R.drawable.ic_selection_radio_off

    // Icon and tint are read from isSelected during composition, so a write to that MutableState
    // recomposes the card with the other drawable and colour.
    val iconTint =
        if (isSelected.value) paletteColor2 else paletteColor11

    val icon = if (isSelected.value) radioOnIcon else radioOffIcon

    val modifier = Modifier.fillMaxWidth(1.0f)

    // Keyed on the state holders and callback so the lambda is rebuilt only when they change; the
    // Boolean that IconToggleButton passes is ignored and the new value is computed from
    // isSelected. Example: selected=true, enabled=false gives false and reports false;
    // selected=false, enabled=false does nothing.
    val onStateChange = remember(isEnabled, isSelected, onSelectionChanged) {
        { _: Boolean ->
            if (isEnabled.value || isSelected.value) {
                (!isSelected.value).also {
                    isSelected.value = it
                    onSelectionChanged(it)
                }
            }
        }
    }

    // Same flip rule as onStateChange, but the optional onClick runs first.
    val cardOnClick = remember(onClick, isEnabled, isSelected, onSelectionChanged) {
        {
            // onClick runs even when the flip is skipped because the item is disabled and
            // unselected.
            if (onClick != null) {
                onClick()
            }
            if (isEnabled.value || isSelected.value) {
                (!isSelected.value).also {
                    isSelected.value = it
                    onSelectionChanged(it)
                }
            }
        }
    }

    Card(
        onClick = cardOnClick,
        modifier = modifier,
        backgroundColor = paletteColor13,
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.verticalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.invoke()
            // Weight 1 makes the label take the remaining width, which pushes the toggle to the
            // end of the row.
            Text(
                text = label,
                modifier = Modifier
                    .padding(
                        start = BFBTheme.spacing.startPadding,
                        top = BFBTheme.spacing.verticalPadding,
                        bottom = BFBTheme.spacing.verticalPadding
                    )
                    .weight(1f, fill = true),
                color = paletteColor8,
                style = MaterialTheme.typography.body1
            )
            // Taps here go through onStateChange, which never calls onClick.
            IconToggleButton(
                checked = isSelected.value,
                onCheckedChange = onStateChange
            ) {
                Icon(
                    painterResource(id = icon),
                    contentDescription = null,
                    tint = iconTint
                )
            }
        }
    }
}
