/*
 * Shows the field with an empty value and only its placeholder label, inside 16dp padding, with
 * neither the divider nor the edit icon.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SamplePreviewEmptyValue() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // Passing an empty lambda instead of null makes the whole box clickable, though a tap does
        // nothing.
        DisabledTextFieldBorder(
            modifier = Modifier,
            textValue = "",
            textPlaceholder = "placeholder",
            showDivider = false,
            showEditIcon = false,
            onEditClick = {}
        )
    }
}
