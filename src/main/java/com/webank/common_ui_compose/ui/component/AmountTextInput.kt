package com.webank.common_ui_compose.ui.component

import android.text.TextUtils
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.core.extensions.trimLeadingZerosIf
import com.webank.design_system.component.ColorState
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.foundation.BFBTheme

@Composable
@ExperimentalComposeUiApi
fun AmountTextInput(
    modifier: Modifier = Modifier,
    amountValue: MutableState<String>,
    placeholder: String? = null,
    onValueChanged: (String) -> Unit,
    label: String,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    // default color schemes based on the current theme
    textColors: ColorState =
        ColorState(
            active = BFBTheme.colors.primary,
            selected = BFBTheme.colors.textPrimary.copy(alpha = BFBTheme.alpha.selected),
        ),
    labelColors: ColorState =
        ColorState(
            active = BFBTheme.colors.textPrimary,
            focused = BFBTheme.colors.textFocused,
            selected = BFBTheme.colors.textPrimary.copy(alpha = BFBTheme.alpha.selected),
            disabled = BFBTheme.colors.textDisabled,
        ),
    borderColors: ColorState =
        ColorState(
            active = BFBTheme.colors.border,
            inactive = BFBTheme.colors.border,
            focused = BFBTheme.colors.borderFocused,
            selected = BFBTheme.colors.border.copy(alpha = BFBTheme.alpha.selected),
            disabled = BFBTheme.colors.borderDisabled,
        ),
    iconColors: ColorState =
        ColorState(
            active = BFBTheme.colors.primary,
            inactive = BFBTheme.colors.icon,
            selected = BFBTheme.colors.icon.copy(alpha = BFBTheme.alpha.selected),
        ),
    maxLength: Int = 30,
    showClearButton: Boolean = true,
    withCurrency : Boolean = false,
    imeAction: ImeAction = ImeAction.Done,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    scrollState: ScrollState? = null,
    cursorPadding: Dp = 0.dp,
    singleLine: Boolean = false,
    onAmountEdited: ((Boolean) -> Unit)? = null
) {
    // Stores the current focus of the text field
    val focused = remember { mutableStateOf(false) }

    // The key is the focus state holder, not its value. The transformation reads focused.value
    // each time it runs, so focus changes still take effect.
    val euroVisualTransformation =
        remember(focused, withCurrency) {
            // With focus, currency and decimals typed, the amount is shown without digit grouping.
            // A trailing dot keeps the raw text with an appended zero. Other non-empty text gets
            // the grouped format, and empty text stays empty.
            VisualTransformation { text ->
                val formattedText =
                    if (text.isNotEmpty() && focused.value && withCurrency && text.text.contains('.') && !text.text.endsWith('.')) {
                        // An unparseable value shows "0,00 €" rather than a blank field.
                        text.text.toDoubleOrNull()?.let {
                            formatCurrency(
                                it,
                                CurrencyManager.findCurrencyModel("EUR"),
                                CurrencyFormattingStyle.SYMBOL,
                                isGroupingUsed = false,
                            )
                        } ?: "0,00 €"
                    } else if (text.isNotEmpty()) {
                        // This keeps a just-typed dot visible. "12." is shown as the formatted
                        // amount of "12.0", with its decimal separator.
                        if (text.text.endsWith('.')) {
                            (text.text + "0").toDoubleOrNull()?.let {
                                formatCurrency(it, CurrencyManager.findCurrencyModel("EUR"), CurrencyFormattingStyle.SYMBOL, isGroupingUsed = true)
                            }
                        } else {
                            // Unparseable text falls through to "" via the trailing elvis.
                            text.text.toDoubleOrNull()?.let {
                                formatCurrency(
                                    it,
                                    CurrencyManager.findCurrencyModel("EUR"),
                                    CurrencyFormattingStyle.SYMBOL,
                                    isGroupingUsed = true,
                                )
                            }
                        }
                    } else {
                        ""
                    }
                        ?: ""

                TransformedText(
                    AnnotatedString(formattedText),
                    object : OffsetMapping {
                        // Offsets inside the raw text map one to one. Only positions past its end
                        // move back by 2: with length 5, offset 7 maps to 5.
                        override fun originalToTransformed(offset: Int): Int =
                            if (text.length > 0 && offset > text.length) {
                                offset - 2
                            } else {
                                offset
                            }

                        // Positions in the shown text map one to one, those past the raw text's end to its end.
                        override fun transformedToOriginal(offset: Int): Int = minOf(offset, text.length)
                    },
                )
            }
        }

    // Empty text is always accepted so the field can be cleared. With currency, "123.45" and "0.0" pass,
    // while "12.345", "00" and an integer part over 10 digits fail. Without currency, up to
    // 10 plain digits pass.
    val validateInput: (String) -> Boolean = { text ->
        text.isEmpty() ||
            if (withCurrency) {
                // euro format validity - ex. 123.45 or 10.5 or 0.05, multi-character zero values without a decimal point are rejected
                val euroFloatFormat = Regex("(\\d+(?:\\.\\d{0,2})?)")
                (euroFloatFormat.matches(text) && text.contains('.') && text.toDoubleOrNull() == null) ||
                    (
                        euroFloatFormat.matches(text) &&
                            text.toDoubleOrNull() != null &&
                            text.substringBefore(".").length <= 10 &&
                            !(text.length > 1 && !text.contains('.') && text.toDouble() == 0.0)
                    )
            } else {
                // when field is non-numeric changes should not occur
                TextUtils.isDigitsOnly(text) && text.length <= 10
            }
    }
    // remove zeroes in the case of 0000 like situation
    val trimParsing: (String) -> String = { text ->
        text.trimLeadingZerosIf {
            // This is true for "007" (no dot) and false for "0.5", so a decimal amount keeps its
            // single leading zero.
            text.length > 1 && (!Regex("(\\d+(?:\\.\\d{0,2})?)").matches(text) || !text.contains('.'))
        }
    }

    // Every change reports onAmountEdited(false). Focus is written to focused before the caller's
    // callback runs. validateInput accepts or rejects each edit and trimParsing rewrites it.
    textFieldCore(
        textValue = amountValue,
        keyboardType = KeyboardType.Number,
        modifier = modifier,
        label = label,
        placeholder = placeholder,
        isError = false,
        enabled = enabled,
        colorsA = textColors,
        colorsB = labelColors,
        colorsC = borderColors,
        maxLength = maxLength,
        imeAction = imeAction,
        singleLine = singleLine,
        scrollState = scrollState,
        capitalization = capitalization,
        visualTransformation = euroVisualTransformation,
        leadingIcon = null,
        trailingIcon = null,
        placeholderContent = validateInput,
        labelContent = trimParsing,
        onValueChange = {
            onValueChanged(it)
            onAmountEdited?.invoke(false)
        },
        onFocusChange = {
            focused.value = it
            onFocusChange?.invoke(it)
        },
    )
}
