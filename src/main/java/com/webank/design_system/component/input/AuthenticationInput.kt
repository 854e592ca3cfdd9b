/*
 * Renders a code-entry row in which a hidden text field collects the typed digits and a row of
 * boxes draws one character each. AuthenticationInput owns the TextFieldValue state, hands it to
 * the hidden field for editing and to every AuthenticationInputItem for display, and reports each
 * change to onInputUpdated. Tapping a box shows the keyboard and the IME done action hides it,
 * each firing its optional focus callback. The caller's FocusRequester is attached only to the
 * hidden field, so moving focus there is left to the caller.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.webank.design_system.component.ColorState
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.badgeLayout
import kotlinx.coroutines.delay

/**
 * Draws length boxes and caps the text at length characters; the hidden field is a sibling placed
 * before the Row, not inside it.
 */
@Composable
fun AuthenticationInput(
    length: Int,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    isPassword: Boolean = true,
    clearOnReset: Boolean = false,
    showError: Boolean = false,
    enabled: Boolean = true,
    onFocusGained: (() -> Unit)? = null,
    onFocusLost: (() -> Unit)? = null,
    onInputUpdated: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The single source of truth for the entered text; remember keeps it across recompositions.
    var textState by remember {
        mutableStateOf(TextFieldValue())
    }
    // While clearOnReset is true, every composition empties the text, so the boxes stay blank
    // until the caller passes false again.
    if (clearOnReset)
        textState = TextFieldValue()
    InvisibleTextField(
        value = textState,
        onValueChange = {
            if (it.text.length <= length) {
                // Longer input is dropped, so textState keeps its old value; onInputUpdated then
                // receives that unchanged text. For example, with length 4 and text "1234", typing
                // "5" still reports "1234".
                textState = it
            }
            onInputUpdated.invoke(textState.text)
        },
        onDone = {
            keyboardController?.hide()
            onFocusLost?.invoke()
        },
        modifier = Modifier.focusRequester(focusRequester)
    )

    // Each box gets the whole TextFieldValue plus its index and derives its own state from them.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        repeat(length) { index ->
            AuthenticationInputItem(
                showError = showError,
                isPassword = isPassword,
                enabled = enabled,
                value = textState,
                index = index,
                onClick = {
                    keyboardController?.show()
                    onFocusGained?.invoke()
                }
            )
        }
    }
}

/**
 * Chooses its colours by priority: error first, then current (the next empty slot), then filled,
 * then empty.
 */
@Composable
fun AuthenticationInputItem(
    showError: Boolean = false,
    borderColors: ColorState = ColorState(
        active = BFBTheme.colors.borderDefault,
        inactive = BFBTheme.colors.borderDefault,
        focused = BFBTheme.colors.borderFocused,
        error = BFBTheme.colors.borderError,
    ),
    backgroundColors: ColorState = ColorState(
        active = BFBTheme.colors.backgroundFilled,
        inactive = BFBTheme.colors.backgroundDefault,
        focused = BFBTheme.colors.backgroundFocused,
        error = BFBTheme.colors.backgroundFocused,
    ),
    textColors: ColorState = ColorState(
        active = BFBTheme.colors.textDefault,
        focused = BFBTheme.colors.textFocused,
        error = BFBTheme.colors.textError,
    ),
    dotColors: ColorState = ColorState(
        active = BFBTheme.colors.contentPrimary,
        error = BFBTheme.colors.textError,
    ),
    isPassword: Boolean = true,
    enabled: Boolean = true,
    value: TextFieldValue,
    index: Int,
    onClick: () -> Unit
) {
    // Starts true so a new character is shown before the delayed effect below swaps it for a dot.
    var visible by remember { mutableStateOf(true) }
    val isFilled = value.text.length > index
    // Only the first unfilled box is current. With text "12", box 2 is current, boxes 0 and 1 are
    // filled, and when all boxes are filled none is current.
    val isCurrent = value.text.length == index
    val showDot = isFilled && !visible
    // Empty boxes get an empty string, so the Text below draws nothing.
    val char = if (isFilled) value.text[index].toString() else ""

    val passwordModifier = when {
        showError -> Modifier
            .border(width = 2.dp, borderColors.error, RoundedCornerShape(8.dp))
            .background(backgroundColors.error, RoundedCornerShape(8.dp))
        isCurrent -> Modifier
            .border(width = 2.dp, borderColors.focused, RoundedCornerShape(8.dp))
            .background(backgroundColors.focused, RoundedCornerShape(8.dp))
        isFilled -> Modifier
            .border(width = 2.dp, borderColors.active, RoundedCornerShape(8.dp))
            .background(backgroundColors.active, RoundedCornerShape(8.dp))
        else -> Modifier
            .border(width = 2.dp, borderColors.inactive, RoundedCornerShape(8.dp))
            .background(backgroundColors.inactive, RoundedCornerShape(8.dp))
    }
    val textColor = when {
        showError -> textColors.error
        isCurrent -> textColors.focused
        else -> textColors.active
    }
    val dotColor = if (showError) dotColors.error else dotColors.active

    // Keyed on this box's character (or "" when empty), so the effect restarts whenever that
    // character changes. When isPassword is false, visible stays true and dots never appear.
    if (isPassword) {
        // A filled digit is replaced by a dot shortly after it is entered.
        LaunchedEffect(value.text.getOrNull(index) ?: "") {
            // Entering a digit shows it for 300 ms and then hides it behind a dot; deleting it
            // changes the key to "" and makes the box visible again.
            if (isFilled) {
                delay(300)
                visible = false
            } else {
                visible = true
            }
        }
    }

    // Tapping calls onClick, which the parent uses to show the keyboard; clickable(enabled)
    // ignores taps when enabled is false.
    Box(
        modifier = passwordModifier
            .size(40.dp)
            .badgeLayout()
            .clickable(enabled) { onClick() },
    ) {
        // Shows a dot only for a filled box whose character has been hidden; otherwise the
        // character or an empty string is drawn.
        if (showDot) {
            Box(modifier = Modifier
                .align(Alignment.Center)
                .size(10.dp)
                .clip(CircleShape)
                .background(dotColor, RectangleShape)
            )
        }
        else {
            Text(
                text = char,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 2.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

/**
 * Holds the real text input and keyboard focus while taking up no visible space.
 */
@Composable
fun InvisibleTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The zero width, zero alpha and the 0 sp text below keep the field on screen for focus and
    // IME input without drawing anything.
    val masterModifier = modifier
        .height(1.dp)
        .width(0.dp)
        .alpha(0f)

    // The NumberPassword keyboard limits the IME to a digit pad; singleLine lets the done action
    // reach onDone.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = masterModifier,
        textStyle = TextStyle(
            fontSize = 0.sp,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone() }
        ),
        singleLine = true,
    )
}
