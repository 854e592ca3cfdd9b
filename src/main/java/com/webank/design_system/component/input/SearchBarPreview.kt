/*
 * Shows SearchBar in the IDE preview in its plain state: enabled, not in error, empty text, with
 * every color and keyboard setting left at SearchBar's defaults.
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

/**
 * Preview Normal State - Default search bar
 */
@Preview(name = "SearchBar Normal", showBackground = false)
@Composable
fun SearchBarPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val typeData = remember { mutableStateOf("") }
        // With the defaults the IME key is Search, the input is single-line, and numberOfLines =
        // 30 is passed on as maxLength.
        SearchBar(
            textValue = typeData,
            placeholder = "Placeholder",
            isError = false,
            keyboardType = KeyboardType.Text

        )
    }
}
