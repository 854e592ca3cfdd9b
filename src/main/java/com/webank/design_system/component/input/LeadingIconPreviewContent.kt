/*
 * Previews TextInput with only a leading icon, secondCloseIcon, and no trailing drawable, over
 * remembered text in a 16 dp padded box.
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
private fun SampleLeadingIconPreview() {
    val text = remember { mutableStateOf("a valid text") }
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // isError is false and enabled is omitted, so its default applies, and the callback object
        // ignores each value it receives.
        TextInput(
            text,
            KeyboardType.Text,
            Modifier,
            onValueChange = LeadingIconPreviewOnValueChange,
            label = "label",
            isError = false,
            leadingIcon = secondCloseIcon,
        )
    }
}
