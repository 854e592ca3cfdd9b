/*
 * Shows SearchBar in the IDE preview with isError = true while it stays enabled, inside 16 dp of
 * padding, so the error look can be checked.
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
 * Preview Error State - Search bar in error state
 */
@Preview(name = "SearchBar Error", showBackground = false)
@Composable
fun SearchBarErrorPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Non-empty starting text, so the error state is seen over typed text rather than the
        // placeholder; remember keeps it across recompositions.
        val typeData = remember { mutableStateOf("Acme") }
        SearchBar(
            textValue = typeData,
            placeholder = "Placeholder",
            isError = true,
            keyboardType = KeyboardType.Text

        )
    }
}
