/*
 * Draws a full-width clickable row with a checkbox icon and a text label, and previews it in four
 * enabled and checked combinations. The row keeps its own isChecked state: it starts false, an
 * effect copies the checked argument into it each time that argument changes, and each enabled
 * click flips it. The icon and its tint follow isChecked and enabled, while the label colour
 * follows enabled only. Default colours come from the theme, and the disabled variants apply the
 * theme's disabled alpha.
 */
package com.webank.design_system.component.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.ComponentNoBackgroundColorPreview
import com.webank.design_system.foundation.BFBTheme

@Composable
@ComponentNoBackgroundColorPreview
fun CheckBoxDisabledTextPreview() {
    CheckBoxText(
        text = "i'm disabled",
        enabled = false,
        checked = false
    )
}

/**
 * Uses a long repeated label to show how a label that may wrap sits beside the icon.
 */
@Composable
@ComponentNoBackgroundColorPreview
fun CheckBoxCheckedDisabledTextPreview() {
    CheckBoxText(
        text = "i'm checked but disabled i'm checked but disabled i'm checked but disabled",
        enabled = false,
        checked = true
    )
}

@Composable
@ComponentNoBackgroundColorPreview
fun CheckBoxCheckedTextPreview() {
    CheckBoxText(
        text = "i'm checked",
        checked = true
    )
}

@Composable
@ComponentNoBackgroundColorPreview
fun CheckBoxTextPreview() {
    CheckBoxText(
        text = "i'm not checked",
        checked = false
    )
}

/**
 * Callers can override the active and disabled tints of the box and the label separately by
 * passing their own ColorState values.
 */
@Composable
fun CheckBoxText(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    checked: Boolean = false,
    checkedColors: ColorState = ColorState(
        active = BFBTheme.colors.checkBoxChecked,
        disabled = BFBTheme.colors.checkBoxChecked.copy(alpha = BFBTheme.alpha.disabled)
    ),
    uncheckedColors: ColorState = ColorState(
        active = BFBTheme.colors.checkBoxUnchecked,
        disabled = BFBTheme.colors.checkBoxUnchecked.copy(alpha = BFBTheme.alpha.disabled)
    ),
    textColors: ColorState = ColorState(
        active = BFBTheme.colors.text,
        disabled = BFBTheme.colors.text.copy(alpha = BFBTheme.alpha.disabled)
    ),
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Starts unchecked and follows the checked argument through the effect below
    var isChecked by remember { mutableStateOf(false) }
    // The effect runs after the first composition, so that first pass shows the box unchecked even
    // when checked is true. It re-runs only when checked changes. If checked stays true and the
    // user clicks, isChecked becomes false and stays false until the caller passes a different
    // value.
    LaunchedEffect(checked) {
        isChecked = checked
    }

    // When enabled is false the click is ignored, so the state does not change and no callback
    // runs. The state flips before the callbacks, so onCheckedChange gets the new value. For
    // example, false becomes true, onCheckedChange(true) runs, and then onClick runs.
    Row(
        modifier = modifier.fillMaxWidth().clickable(
            enabled = enabled,
            onClick = {
                isChecked = !isChecked
                onCheckedChange?.invoke(isChecked)
                onClick()
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconId = if (isChecked) R.drawable.ic_selection_checkbox_on else R.drawable.ic_selection_checkbox_off
        // Picks one of four tints: enabled and checked gives checkedColors.active, disabled and
        // unchecked gives uncheckedColors.disabled, and the other two cases follow the same
        // pattern.
        val iconTint = if (enabled) {
            if (isChecked) checkedColors.active else uncheckedColors.active
        } else {
            if (isChecked) checkedColors.disabled else uncheckedColors.disabled
        }
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.padding(top = BFBTheme.spacing.iconTop),
            tint = iconTint
        )
        // The label colour depends on enabled only, never on the checked state.
        Text(
            text = text,
            modifier = Modifier.padding(start = BFBTheme.spacing.textStart),
            color = if (!enabled) textColors.disabled else textColors.active,
            style = BFBTheme.typography.body
        )
    }
}
