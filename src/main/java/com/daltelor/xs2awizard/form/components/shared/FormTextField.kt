/*
 * Renders a form input whose look comes from the current XS2ATheme. FormTextField reads the
 * theme's shape, colors and text field style, builds keyboard options and a Next action, and hands
 * everything to RelevantTextField. RelevantTextField then picks the Material outlined or filled
 * field based on the theme's TextFieldType. The caller holds the text state: the field shows the
 * given TextFieldValue and reports edits only through onValueChange.
 */
package com.daltelor.xs2awizard.form.components.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.daltelor.xs2awizard.components.theme.XS2ATheme
import com.daltelor.xs2awizard.components.theme.styles.TextFieldType

/**
 * The theme is read again on every call, so a theme change shows on the next recomposition. The
 * focus and layout callbacks default to no-ops. The caller must pass each onValueChange result
 * back in as value, or typing has no visible effect.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun FormTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    onFocusChanged: (FocusState) -> Unit = {},
    onGloballyPositioned: (LayoutCoordinates) -> Unit = {},
    trailingIcon: @Composable () -> Unit = {}

) {

    val focusManager = LocalFocusManager.current
    // These callbacks are attached to the text field itself, so onFocusChanged sees focus entering
    // and leaving this input, and onGloballyPositioned receives this field's layout coordinates.
    val modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged(onFocusChanged)
        .onGloballyPositioned(onGloballyPositioned)

    val type = XS2ATheme.CURRENT.textFieldType

    val textFieldShape = XS2ATheme.CURRENT.textFieldShape.value
    // Only the text, background and cursor colors are themed. The error cursor matches the normal
    // cursor, and every other color keeps the Material default.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = XS2ATheme.CURRENT.textFieldTextColor.value,
        backgroundColor = XS2ATheme.CURRENT.textFieldBackgroundColor.value,
        cursorColor = XS2ATheme.CURRENT.tintColor.value,
        errorCursorColor = XS2ATheme.CURRENT.tintColor.value
    )

    // The Next action is fixed whatever keyboardType is, so a number or email keyboard shows the
    // same action.
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = ImeAction.Next,
    )

    // Pressing Next moves focus downward. When moveFocus returns false because nothing focusable
    // lies below, focus is cleared, so the last field in a form drops focus instead of staying
    // active.
    val keyboardActions = KeyboardActions(
        onNext = {
            if (!focusManager.moveFocus(FocusDirection.Down)) focusManager.clearFocus()
        }
    )

    // A null placeholder still gives the field a non-null slot that draws nothing. A given
    // placeholder uses the theme's general text color, not the field text color.
    val placeholderContent: @Composable () -> Unit = {
        placeholder?.let {
            FormText(
                text = it,
                color = XS2ATheme.CURRENT.textColor.value
            )
        }
    }

    RelevantTextField(
        type = type,
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholderContent,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        trailingIcon = trailingIcon,
        colors = textFieldColors,
        shape = textFieldShape,
        options = keyboardOptions,
        actions = keyboardActions
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun RelevantTextField(
    type: TextFieldType,
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: @Composable (() -> Unit)?,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    trailingIcon: @Composable (() -> Unit)?,
    colors: TextFieldColors,
    shape: Shape,
    options: KeyboardOptions,
    actions: KeyboardActions,
) {
    // Both branches pass the same arguments and set isError to false, so the two styles differ
    // only in which Material component draws the field.
    when(type) {
        TextFieldType.OUTLINED -> OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = options,
            keyboardActions = actions,
            singleLine = singleLine,
            shape = shape,
            colors = colors
        )

        TextFieldType.NORMAL -> TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = options,
            keyboardActions = actions,
            singleLine = singleLine,
            shape = shape,
            colors = colors
        )
    }
}
