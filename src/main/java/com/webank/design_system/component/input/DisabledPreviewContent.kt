/*
 * Renders a design-time preview of TextInput with enabled set to false, showing remembered text
 * inside a box padded by 16 dp.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun SampleDisabledPreview() {
    // remember keeps this MutableState across recompositions, and TextInput receives the state
    // object itself rather than its string value.
    val text = remember { mutableStateOf("hello XXX") }
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        TextInput(
            text,
            KeyboardType.Text,
            Modifier,
            onValueChange = DisabledPreviewOnValueChange,
            label = "label",
            isError = false,
            enabled = false,
        )
    }
}
