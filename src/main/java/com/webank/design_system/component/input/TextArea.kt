/*
 * Provides a multi-line input composable that forwards every argument to textFieldCore, fixes
 * singleLine to false and adds a fixed height. The caller owns the MutableState. It reaches
 * textFieldCore as textValue, and onValueChanged reaches it as onValueChange, so the text and its
 * edits move through that shared state.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Multi-line wrapper over textFieldCore, with textFieldCore's themed colours. maxLine is the most
 * characters accepted.
 */
@Composable
@ExperimentalComposeUiApi
fun TextArea(
    state: MutableState<String>,
    keyboardType: KeyboardType,
    modifier: Modifier,
    placeholder: String? = null,
    label: String = "",
    isError: Boolean = false,
    isEnabled: Boolean = true,
    maxLine: Int = 300,
    onValueChanged: ((String) -> Unit)? = null,
    scrollState: ScrollState? = null,
    minHeight: Dp = 0.dp,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // The 180 dp height is chained after the caller's modifier, so a height the caller already set
    // is applied first and constrains it. minHeight is passed on separately, and maxLine arrives
    // as maxLength.
    textFieldCore(
        textValue = state,
        keyboardType = keyboardType,
        modifier = modifier.height(180.dp),
        placeholder = placeholder,
        label = label,
        isError = isError,
        enabled = isEnabled,
        maxLength = maxLine,
        singleLine = false,
        scrollState = scrollState,
        minHeight = minHeight,
        capitalization = capitalization,
        visualTransformation = visualTransformation,
        onValueChange = onValueChanged,
    )
}
