/*
 * Wraps the design system's textFieldCore in a composable that keeps the field's text in a
 * remembered MutableState, seeded from the caller's string. Every styling, keyboard, icon and
 * callback parameter is passed through unchanged. The only work done here is building that state
 * and supplying color defaults taken from BFBTheme.
 */
package com.webank.common_ui_compose.ui.textinput

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.webank.design_system.component.ColorState
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.foundation.BFBTheme

/**
 * The default ColorState arguments read BFBTheme at composition time, so they follow the current
 * theme. A caller that overrides one color group still gets theme defaults for the other three.
 * Other defaults are a single line, a lineLimit of 30, no border, no capitalization or visual
 * transformation, and null validator, formatter and callbacks.
 */
@Composable
fun TextInput(
    textValue: String,
    maxLength: Int,
    modifier: Modifier = Modifier,
    hint: String? = null,
    label: String,
    isEnabled: Boolean,
    isFocusable: Boolean = true,
    normalColors: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        selected = BFBTheme.colors.m80Text().copy(alpha = BFBTheme.alpha.alpha20)),
    focusedColors: ColorState = ColorState(
        active = BFBTheme.colors.m80Text(),
        focused = BFBTheme.colors.h80Text(),
        selected = BFBTheme.colors.m80Text()
            .copy(alpha = BFBTheme.alpha.alpha20),
        disabled = BFBTheme.colors.disabledText()
    ),
    pressedColors: ColorState = ColorState(
        active = BFBTheme.colors.tint80(),
        inactive = BFBTheme.colors.tint80(),
        focused = BFBTheme.colors.tint20(),
        selected = BFBTheme.colors.tint80()
            .copy(alpha = BFBTheme.alpha.alpha20),
        disabled = BFBTheme.colors.tint32()
    ),
    errorColors: ColorState = ColorState(
        active = BFBTheme.colors.error,
        inactive = BFBTheme.colors.critical80(),
        selected = BFBTheme.colors.critical80()
            .copy(alpha = BFBTheme.alpha.alpha20)
    ),
    lineLimit: Int = 30,
    singleLine: Boolean = true,
    imeAction: ImeAction = ImeAction.i,
    scrollState: ScrollState? = null,
    borderWidth: Dp = 0.dp,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    validator: ((String) -> Boolean)? = null,
    formatter: ((String) -> String)? = null,
    onValueChange: ((String) -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)?= null
) {
    // Local text state, recreated whenever the incoming value changes
    val textState: MutableState<String> = remember(key1 = textValue) { mutableStateOf(textValue) }
    // The MutableState holder is passed rather than its String, so textFieldCore works on the same
    // state kept here. Because remember is keyed on textValue, suppose the caller passes "ab" and
    // the state comes to hold "abc". While the caller keeps passing "ab", the key does not change
    // and "abc" stays. Passing "abd" discards that state and creates a new one holding "abd".
    textFieldCore(
        text = textState,
        maxLength = maxLength,
        modifier = modifier,
        hint = hint,
        label = label,
        isEnabled = isEnabled,
        isFocusable = isFocusable,
        normalColors = normalColors,
        focusedColors = focusedColors,
        pressedColors = pressedColors,
        errorColors = errorColors,
        lineLimit = lineLimit,
        singleLine = singleLine,
        imeAction = imeAction,
        scrollState = scrollState,
        borderWidth = borderWidth,
        capitalization = capitalization,
        visualTransformation = visualTransformation,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        validator = validator,
        formatter = formatter,
        onValueChange = onValueChange,
        onFocusChange = onFocusChange,
        onClick = onClick,
    )
}
