/*
 * Shows textFieldCore holding the text "hello BFB" with isError false, padded by 16 dp inside a
 * Box, as the filled, non-error counterpart of the error sample.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun SamplePreviewFilledValue() {
    val textValue  = remember { mutableStateOf("hello BFB") }
    Box(
        Modifier.padding(16.dp)
    ) {
        // The arguments are named here, so their order need not follow textFieldCore's parameter
        // list.
        textFieldCore(
            textValue = textValue,
            keyboardType = KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            isError = false,
            onValueChange = {
                // Intentionally Nothing
            },
        )
    }
}
