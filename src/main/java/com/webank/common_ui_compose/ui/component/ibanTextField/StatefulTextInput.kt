/*
 * Renders a text input whose look follows a StatefulTextInputState. The state picks the trailing
 * spinner or tick, the active border and text colours, and the error flag, and everything else is
 * passed straight through to textFieldFromString. Colours are recomputed from the state argument
 * on each recomposition, so a caller changes the visuals only by passing a different state. Focus
 * changes are forwarded to onFocusChanged when it is given.
 */
package com.webank.common_ui_compose.ui.component.ibanTextField

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.foundation.BFBTheme

@Composable
@ExperimentalComposeUiApi
fun StatefulTextInput(
    textValue: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String,
    state: StatefulTextInputState,
    enabled: Boolean = true,
    borderColor: ColorState = ColorState(
        active = BFBTheme.colors.borderEnabled,
        selected = BFBTheme.colors.borderDefault.copy(alpha = BFBTheme.alpha.disabled)
    ),
    textColor: ColorState = ColorState(
        active = BFBTheme.colors.textEnabled,
        focused = BFBTheme.colors.textSecondary,
        selected = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled)
    ),
    maxLength: Int = 30,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.Next,
    scrollState: ScrollState? = null,
    minHeight: Dp = 0.dp,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: ((String) -> Unit)? = null,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null
) {
    var isFocusedState by remember { mutableStateOf(false) }
    // Built as a lambda so it runs inside the trailing slot below. PROCESSING gives a 24dp spinner
    // and SUCCESS a tick, while DEFAULT and ERROR emit nothing, which leaves the Box empty.
    val trailingIconToShow: @Composable () -> Unit = {
        when (state) {
            StatefulTextInputState.PROCESSING -> {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 1.dp)
            }
            StatefulTextInputState.SUCCESS -> {
                Icon(painter = painterResource(R.drawable.ruby_ic_mli_tick), contentDescription = "Success icon")
            }
            else -> {}
        }
    }
    // Despite its name, this value comes from the border palette and becomes the active colour of
    // defaultBorderColor; for example, ERROR gives borderError. The when has no else, so it must
    // cover every state, and a new state needs a branch here.
    val labelTextColor = when (state) {
        StatefulTextInputState.SUCCESS -> BFBTheme.colors.borderDefault
        StatefulTextInputState.PROCESSING -> BFBTheme.colors.borderActive
        StatefulTextInputState.ERROR -> BFBTheme.colors.borderError
        StatefulTextInputState.DEFAULT -> BFBTheme.colors.borderDefault
    }
    // Only active varies with state, while inactive, the dimmed selected tint and error stay
    // fixed. So ERROR reaches borderError both through active and through the error slot.
    val defaultBorderColor = ColorState(
        active = labelTextColor,
        inactive = BFBTheme.colors.borderInactive,
        selected = BFBTheme.colors.borderDefault.copy(alpha = BFBTheme.alpha.disabled),
        error = BFBTheme.colors.borderError
    )
    // SUCCESS and DEFAULT map to the same text colour here and the same border colour above, so
    // only the trailing tick tells them apart.
    val activeTextColor = when (state) {
        StatefulTextInputState.SUCCESS -> BFBTheme.colors.textPrimary
        StatefulTextInputState.PROCESSING -> BFBTheme.colors.textActive
        StatefulTextInputState.ERROR -> BFBTheme.colors.textError
        StatefulTextInputState.DEFAULT -> BFBTheme.colors.textPrimary
    }
    // error reuses textError, matching what activeTextColor already picks for ERROR.
    val defaultTextColor = ColorState(
        active = activeTextColor,
        focused = BFBTheme.colors.textPrimary,
        inactive = BFBTheme.colors.textInactive,
        selected = BFBTheme.colors.textPrimary.copy(alpha = BFBTheme.alpha.disabled),
        error = BFBTheme.colors.textError
    )
    // isError is true only for ERROR. The two state-derived ColorStates go as colorsA and colorsB,
    // and the caller's borderColor goes as colorsC.
    textFieldFromString(
        textValue = textValue,
        keyboardType = keyboardType,
        modifier = modifier,
        placeholder = placeholder,
        label = label,
        isError = state == StatefulTextInputState.ERROR,
        enabled = enabled,
        colorsA = defaultTextColor,
        colorsB = defaultBorderColor,
        colorsC = borderColor,
        maxLength = maxLength,
        singleLine = singleLine,
        imeAction = imeAction,
        scrollState = scrollState,
        minHeight = minHeight,
        capitalization = capitalization,
        visualTransformation = visualTransformation,
        onValueChange = onValueChange,
        // Always passes a trailing slot; its content depends on the state
        trailingIcon = {
            Box(Modifier.clickable(enabled = onTrailingClick != null) { onTrailingClick?.invoke() }) { trailingIconToShow() }
        },
        onFocusChange = {
            isFocusedState = it
            onFocusChanged?.invoke(it)
        },
    )
}
