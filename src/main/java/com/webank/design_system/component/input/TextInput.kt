package com.webank.design_system.component.input

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType

/**
 * The text field of the design system over a state that the caller holds: textFieldCore with its
 * colours, and an optional leading slot and trailing drawable.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextInput(
    textValue: MutableState<String>,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String = "",
    isError: Boolean = false,
    enabled: Boolean = true,
    onValueChange: ((String) -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    @DrawableRes trailingIcon: Int? = null,
) = textFieldCore(
    textValue = textValue,
    keyboardType = keyboardType,
    modifier = modifier,
    placeholder = placeholder,
    label = label,
    isError = isError,
    enabled = enabled,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon?.let { { Icon(painter = painterResource(it), contentDescription = null) } },
    onValueChange = onValueChange,
)
