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
internal fun SampleTrailingIconPreview() {
    // Starts empty, as in the empty-value sample.
    val textValue = remember { mutableStateOf("") }
    val keyboardType = KeyboardType.Text
    Box(Modifier.padding(16.dp)) {
        // The only sample that passes an empty trailing slot; it and onValueChange are both empty,
        // so nothing here reacts to input.
        textFieldCore(
            textValue = textValue,
            keyboardType = keyboardType,
            modifier = Modifier,
            label = "label",
            isError = false,
            trailingIcon = { },
            onValueChange = { value ->
               // Intentionally Nothing
            }
        )
    }
}
