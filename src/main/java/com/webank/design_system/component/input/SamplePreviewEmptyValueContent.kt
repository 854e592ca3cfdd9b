/*
 * Shows textFieldCore in its empty state: a Box padded by 16 dp holds the field with a remembered
 * empty string, a text keyboard, the label "label" and no error.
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
internal fun SamplePreviewEmptyValue() {
    // remember keeps the same state object across recompositions, and onValueChange below drops
    // its argument, so this file never writes the value itself.
    val textValue  = remember { mutableStateOf("") }
    Box(
        Modifier
            .padding(16.dp)
    ) {
        textFieldCore(
            textValue,
            KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            isError = false,
            onValueChange = {
                // Intentionally Nothing
            },
        )
    }
}
