/*
 * Shows textFieldCore in its error state: the text "hello XXX" is already filled in, isError is
 * true, and the field sits in a Box padded by 16 dp.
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
internal fun SamplePreviewError() {
    // remember keeps this state object across recompositions, and onValueChange below is an empty
    // lambda, so this file never changes the text itself.
    val textValue  = remember { mutableStateOf("hello XXX") }
    Box(
        Modifier
            .padding(16.dp)
    ) {
        textFieldCore(
            textValue = textValue,
            keyboardType = KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            isError = true,
            onValueChange = {},
        )
    }
}
