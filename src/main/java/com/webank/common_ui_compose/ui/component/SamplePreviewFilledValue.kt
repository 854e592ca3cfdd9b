/*
 * Shows a filled field, an email value under its label, with the vertical divider at its left,
 * inside 16dp padding.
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
fun SamplePreviewFilledValue() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // onEditClick is null, so the box is not clickable, and with showEditIcon false there is
        // no way to start an edit here.
        DisabledTextFieldBorder(
            modifier = Modifier,
            textValue = "user@mail.example",
            textPlaceholder = "Email",
            showDivider = true,
            showEditIcon = false,
            onEditClick = null
        )
    }
}
