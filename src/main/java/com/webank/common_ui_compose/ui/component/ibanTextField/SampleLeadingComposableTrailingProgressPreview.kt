/*
 * Renders a design-time preview that stacks four StatefulTextInput fields with identical text,
 * label and keyboard type, one for each of the SUCCESS, PROCESSING, DEFAULT and ERROR states, so
 * their looks can be compared.
 */
package com.webank.common_ui_compose.ui.component.ibanTextField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Preview(showBackground = true)
@Composable
fun SampleLeadingComposableTrailingProgressPreview() {
    // The value is held in remembered state but never reassigned, because every field gets a no-op
    // onValueChange, so typing in the preview leaves all four fields unchanged.
    val text by remember { mutableStateOf("a valid text") }
    // The 6.dp spacing keeps the fields visually separate.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the state argument differs between the four calls, so any visual difference comes
        // from that state alone.
        StatefulTextInput(
            textValue = text,
            keyboardType = KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            state = StatefulTextInputState.SUCCESS,
            onValueChange = {},
        )
        StatefulTextInput(
            textValue = text,
            keyboardType = KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            state = StatefulTextInputState.PROCESSING,
            onValueChange = {},
        )
        StatefulTextInput(
            textValue = text,
            keyboardType = KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            state = StatefulTextInputState.DEFAULT,
            onValueChange = {},
        )
        // ERROR comes last, after DEFAULT, rather than in enum order.
        StatefulTextInput(
            textValue = text,
            keyboardType = KeyboardType.Text,
            modifier = Modifier,
            label = "label",
            state = StatefulTextInputState.ERROR,
            onValueChange = {},
        )
    }
}
