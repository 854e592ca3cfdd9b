package com.webank.common_ui_compose.ui.component.amountfield

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.core.extensions.formatAmount
import com.webank.core.extensions.getFormattedValidAmount
import com.webank.design_system.component.ColorState
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Text field for entering an amount.
 *
 * @param modifier the [Modifier]
 * @param amountValue the string value of the input amount
 * @param placeholder the placeholder value; when empty a formatted zero amount is shown
 * @param colorState the color state of the amount field
 * @param offsetDp to be used to optimize scrolling up behaviour
 * @param scrollState to be used in conjunction to offsetDp to calculate visibility when gains focus on the screens where the amount field lands on the bottom of the screen
 * @param isError when true renders the text and the cursor in the error color
 * @param onValueChange to return the formatted string of the valid amount
 * @param onImeAction to set events when 'done' is triggered by the user by pressing the 'DONE' button on the IME
 * @param onFocusChange to expose the focus state
 */
@Composable
@ExperimentalComposeUiApi
fun AmountField(
    modifier: Modifier = Modifier,
    amountValue: String, placeholder: String = "",
    colorState: ColorState = ColorState(
        BFBTheme.colors.textPrimary,
        BFBTheme.colors.textSecondary,
        disabled = BFBTheme.colors.textSecondary.copy(alpha = BFBTheme.alpha.disabled),
        error = BFBTheme.colors.error
    ),
    scrollState: ScrollState? = null,
    offsetDp: Dp = 0.dp,
    isError: Boolean = false,
    onValueChange: (amount: String) -> Unit,
    onImeAction: (() -> Unit)? = null,
    onFocusChange: ((isFocused: Boolean) -> Unit)? = null
) {
    val focusRequester = FocusRequester()
    val coroutineScope = rememberCoroutineScope()
    // This is a plain local rather than state, so writing it during layout causes no
    // recomposition. It stays 0 until the first positioning pass, and is only written when a
    // scrollState is given.
    var yPosField = 0.0f
    // Converted once per composition and truncated toward zero. For example, 16.dp at density
    // 2.625 gives 42 px.
    val offset = LocalDensity.current.run { offsetDp.toPx() }.toInt()
    val focusedState = remember { mutableStateOf(false) }


    val customFieldTextStyle = BFBTheme.typography.amount.copy(textAlign = TextAlign.Start)
    val fieldModifier = modifier
        .wrapContentWidth(Alignment.Start)
        .focusRequester(focusRequester)
        .onGloballyPositioned {
            if (scrollState != null) {
                yPosField = it.positionInRoot().y
            }
        }
        .onFocusChanged {
            // position captured when the focus changes, used after the delay
            val fieldY = yPosField
            val isFocused = it.isFocused
            onFocusChange?.invoke(isFocused)
            focusedState.value = isFocused
            // Losing focus, or having no scrollState, never scrolls, but onFocusChange is still
            // called for every focus event.
            if (isFocused && scrollState != null) {
                coroutineScope.launch {
                    // The scroll starts 300 ms after focus is gained and targets the position read
                    // when focus changed, not any position reported during the wait.
                    delay(300)
                    // Target is the field's y in root coordinates minus the offset. For example, y
                    // = 900 px with an offset of 200 px scrolls to 700, which leaves the field 200
                    // px below the top.
                    scrollState.animateScrollTo(fieldY.toInt() - offset)
                }
            }
        }

    // All indicator colors are transparent, so the field draws no underline. Errors show only
    // through the text and cursor colors.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = if (isError) colorState.error else colorState.active,
        disabledTextColor = colorState.disabled,
        backgroundColor = Color.Transparent,
        cursorColor = if (isError) colorState.error else colorState.active,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent
    )
    // The Done action here is what triggers onDone in keyboardActions.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // The keyboard is hidden before onImeAction runs. If no keyboard controller is available, only
    // the callback runs.
    val keyboardActions = KeyboardActions(
        onDone = {
            softwareKeyboardController?.hide()
            onImeAction?.invoke()
        }
    )
    TextField(
        value = amountValue,
        onValueChange = { value ->
            val numberValue = value.replace(',', '.').getFormattedValidAmount()
            if (numberValue != null) {
                onValueChange.invoke(numberValue)
            }
        },
        modifier = fieldModifier,
        placeholder = {
            Placeholder(placeholder)
        },
        isError = isError,
        textStyle = customFieldTextStyle,
        visualTransformation = AmountVisualTransformation(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = colors
    )
}

@Composable
private fun Placeholder(placeholder: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.Start),
        text = placeholder.ifEmpty { 0.0.formatAmount() },
        style = BFBTheme.typography.amount,
        textAlign = TextAlign.Start,
    )
}

@ExperimentalComposeUiApi
@Preview(
    name = "AmountField Light",
    group = "AmountField",
    widthDp = 360,
    showBackground = true
)
@Composable
private fun AmountFieldPreview() {
    AmountField(
        modifier = Modifier,
        amountValue = "312.56",
        isError = false,
        onValueChange = { }
    )
}

@ExperimentalComposeUiApi
@Preview(
    name = "AmountField with Error Light",
    group = "AmountField",
    widthDp = 360,
    showBackground = true
)
@Composable
private fun AmountFieldWithErrorPreview() {
    AmountField(
        modifier = Modifier,
        amountValue = "312.56",
        isError = true,
        onValueChange = { }
    )
}
