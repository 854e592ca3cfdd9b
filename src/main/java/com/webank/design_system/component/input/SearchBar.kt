package com.webank.design_system.component.input

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.design_system.component.ColorState
import com.webank.design_system.foundation.BFBTheme

/**
 * A specialized SearchBar component with automatic search icon and search action.
 * Uses TextInputWithSlots under the hood with search-specific configurations.
 *
 * @param textValue Current text state
 * @param keyboardType Keyboard type used for the input
 * @param modifier Optional Modifier for the search bar container
 * @param labelText Optional label text
 * @param placeholder Text shown by the search bar while it is empty
 * @param isError Whether the search bar is in error state
 * @param enabled Whether the search bar is enabled
 * @param containerColors Colors for the container
 * @param borderColors Colors for the border
 * @param iconColors Colors for the search icon
 * @param textColors Colors for the text
 * @param placeholderColors Colors for the placeholder text
 * @param numberOfLines Maximum number of lines
 * @param singleLine Whether to enforce single line
 * @param onSearchAction Callback for the keyboard search action
 * @param onValueChange Callback for each accepted change of the text
 * @param scrollState Optional scroll state of the input
 * @param cornerRadius Corner radius of the search bar
 * @param keyboardCapitalization Capitalization applied by the keyboard
 * @param visual Visual transformation applied to the text
 */
@Composable
@ExperimentalComposeUiApi
fun SearchBar(
    textValue: MutableState<String>,
    keyboardType: KeyboardType,
    modifier: Modifier? = Modifier,

    labelText: String? = null,
    placeholder: String,
    isError: Boolean = false,
    enabled: Boolean = true,

    // Default colors for search bar container
    containerColors: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        selected = BFBTheme.colors.borderDefault.copy(alpha = BFBTheme.alpha.selected),
    ),
    // Default border colors
    borderColors: ColorState = ColorState(
        active = BFBTheme.colors.borderDefault,
        focused = BFBTheme.colors.borderFocused,
        selected = BFBTheme.colors.borderDefault.copy(alpha = BFBTheme.alpha.selected),
        disabled = BFBTheme.colors.borderDisabled
    ),
    // Default icon colors for the search icon
    iconColors: ColorState = ColorState(
        active = BFBTheme.colors.iconDefault,
        inactive = BFBTheme.colors.iconDefault,
        focused = BFBTheme.colors.iconFocused,
        selected = BFBTheme.colors.iconDefault.copy(alpha = BFBTheme.alpha.selected),
        disabled = BFBTheme.colors.iconDisabled
    ),
    // Default text colors
    textColors: ColorState = ColorState(
        active = BFBTheme.colors.primary,
        inactive = BFBTheme.colors.textDefault,
        selected = BFBTheme.colors.textDefault.copy(alpha = BFBTheme.alpha.selected),
    ),
    // Default placeholder colors using design system colors
    placeholderColors: ColorState = ColorState(
        active = BFBTheme.colors.placeholderActive,
        inactive = BFBTheme.colors.placeholderDefault,
        selected = BFBTheme.colors.placeholderDefault.copy(alpha = BFBTheme.alpha.selected),
    ),

    numberOfLines: Int = 30,
    singleLine: Boolean = true,
    onSearchAction: ((String) -> Unit)? = null,
    onValueChange: ((String) -> Unit)? = null,
    scrollState: ScrollState? = null,

    cornerRadius: Dp = 0.dp,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    visual: VisualTransformation = VisualTransformation.None,

    ) {
    // Remembered so the focus flag survives recomposition. The onFocusChanged callback below is
    // the only place that writes it.
    val isActiveField = remember { mutableStateOf(false) }

    // The required placeholder is passed as the placeholder text. labelText is the label and may
    // stay null, which shows no label.
    val defaultPlaceholder = placeholder

    // Passed through unchanged, so the inner input gets null whenever the caller supplies no
    // scroll state.
    val defaultScrollState = scrollState

    // The search icon always fills the trailing slot, and SearchBar has no parameter to replace
    // it.
    val trailingIcon = R.drawable.ic_search

    // The IME key is always Search, and onSearchAction, when set, gets the text on the keyboard's
    // action. A null modifier gives the plain Modifier. The defaults pair singleLine = true with
    // numberOfLines = 30, the most characters accepted.
    textInputWithSlots(
        textValue = textValue,
        modifier = modifier ?: Modifier,
        label = labelText.orEmpty(),
        placeholder = defaultPlaceholder,
        isError = isError,
        trailingIconRes = trailingIcon,

        colorsD = containerColors,
        colorsC = borderColors,
        colorsE = iconColors,
        colorsA = textColors,
        maxLength = numberOfLines,
        singleLine = singleLine,
        onDone = onSearchAction?.let { action -> { action(textValue.value) } },
        imeAction = ImeAction.Search,
        colorsB = placeholderColors,
        scrollState = defaultScrollState,
        capitalization = keyboardCapitalization,
        visualTransformation = visual,
        keyboardType = keyboardType,
        onValueChange = onValueChange,
        onFocusChange = { focusState ->
            isActiveField.value = focusState
        },
        enabled = enabled,


        )
}
