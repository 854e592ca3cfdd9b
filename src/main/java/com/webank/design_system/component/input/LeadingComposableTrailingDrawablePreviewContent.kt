/*
 * Previews TextInput with both icon slots filled: thirdCloseIcon as the leading icon and a close
 * drawable resource as the trailing icon, starting from the text "a valid text".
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

import com.bforbank.android.R

@Preview
@Composable
private fun SampleLeadingComposableTrailingDrawablePreview() {
    // enabled is not passed in this call, so TextInput's own default for it applies, and the text
    // state is remembered across recompositions.
    val text = remember { mutableStateOf("a valid text") }
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // The colours are TextInput's themed defaults.
        TextInput(
            text,
            KeyboardType.Text,
            Modifier,
            onValueChange = LeadingComposableTrailingDrawableOnValueChange,
            label = "label",
            isError = false,
            leadingIcon = thirdCloseIcon,
            trailingIcon = R.drawable.ic_circled_filled_close,
        )
    }
}
