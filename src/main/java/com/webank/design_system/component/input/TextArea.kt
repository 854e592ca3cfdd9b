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
import com.webank.design_system.component.ColorState
import com.webank.design_system.foundation.BFBTheme

/**
 * Multi-line wrapper over textFieldCore. The default color states read BFBTheme when the call is
 * made, so they follow whichever theme is active. Passing null for a state is passed through
 * unchanged.
 */
@Composable
@ExperimentalComposeUiApi
fun TextArea(
    textValue: MutableState<String>,
    keyboardType: KeyboardType,
    modifier: Modifier,
    placeholder: String? = null,
    label: String,
    isError: Boolean,
    isEnabled: Boolean = true,
    enabledStateColor: ColorState? =
        ColorState(
            query = BFBTheme.colors.fieldEnabled,
            cursor = BFBTheme.colors.textPrimary.copy(alpha = BFBTheme.alpha.medium)
        ),
    errorStateColor: ColorState? =
        ColorState(
            query = BFBTheme.colors.textPrimary,
            border = BFBTheme.colors.borderError,
            cursor = BFBTheme.colors.textPrimary.copy(alpha = BFBTheme.alpha.medium),
            label = BFBTheme.colors.textError
        ),
    disableStateColor: ColorState? =
        ColorState(
            query = BFBTheme.colors.textDisabled,
            text = BFBTheme.colors.textDisabled,
            border = BFBTheme.colors.borderDisabled,
            cursor = BFBTheme.colors.textDisabled.copy(alpha = BFBTheme.alpha.medium),
            label = BFBTheme.colors.labelDisabled
        ),
    readOnlyStateColor: ColorState? =
        ColorState(
            query = BFBTheme.colors.fieldReadOnly,
            text = BFBTheme.colors.textSecondary,
            cursor = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.medium)
        ),
    maxLine: Int = 300,
    onValueChanged: ((String) -> Unit)? = null,
    scrollState: ScrollState? = null,
    minHeight: Dp = 0.dp,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visualTransformation: VisualTransformation? = VisualTransformation.None
) {
    // The 180.dp height is added after the caller's modifier, so a size set earlier in the
    // caller's chain constrains it. singleLine is always false here, and maxLine defaults to 300.
    textFieldCore(
        textValue = textValue,
        keyboardType = keyboardType,
        modifier = modifier.height(180.dp),
        placeholder = placeholder,
        label = label,
        isError = isError,
        isEnabled = isEnabled,
        enabledState = enabledStateColor,
        errorState = errorStateColor,
        disableState = disableStateColor,
        readOnlyState = readOnlyStateColor,
        maxLine = maxLine,
        singleLine = false,
        scrollState = scrollState,
        minHeight = minHeight,
        capitalization = capitalization,
        visualTransformation = visualTransformation,
        onValueChanged = onValueChanged,
    )
}
