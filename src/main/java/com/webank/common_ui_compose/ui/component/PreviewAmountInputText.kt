/*
 * Design-time preview that shows AmountTextInput in euro mode inside a padded box, with its text
 * held in remembered state.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun PreviewAmountInputText() {
    // Remembered so that every recomposition passes the same empty-start holder to the field.
    val amountValue = remember { mutableStateOf<String>("") }
    Box(modifier =Modifier.padding(16.dp)) {
        // withCurrency = true turns on euro formatting and decimal input rules, and the change
        // callback does nothing.
        AmountTextInput(
            modifier = Modifier,
            amountValue = amountValue,
            onValueChanged = {},
            label = "label",
            withCurrency = true,
            capitalization = KeyboardCapitalization.None,
            singleLine = false,
        )
    }

}
