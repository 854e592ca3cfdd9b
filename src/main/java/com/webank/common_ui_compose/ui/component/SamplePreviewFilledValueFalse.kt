/*
 * Shows the filled email field without the divider but with the edit icon, so the blank spacer
 * inset leads the row, inside 16dp padding.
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
fun SamplePreviewFilledValueFalse() {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // The empty onEditClick lambda makes both the box and the icon button respond to taps,
        // each doing nothing.
        DisabledTextFieldBorder(
            modifier = Modifier,
            textValue = "user@mail.example",
            textPlaceholder = "Email",
            showDivider = false,
            showEditIcon = true,
            onEditClick = {}
        )
    }
}
