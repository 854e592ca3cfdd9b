/*
 * Previews an enabled TextInput with a trailing drawable, using the same starting text and 16 dp
 * padding as the disabled preview.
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
private fun SampleEnableWithDrawablePreview() {
    // Held in remembered state so the value survives recomposition of the preview.
    val text = remember { mutableStateOf("hello XXX") }
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // The trailing icon is given as a drawable resource id from R, and the callback object
        // ignores each value it receives.
        TextInput(
            text,
            KeyboardType.Text,
            Modifier,
            onValueChange = EnableWithDrawablePreviewOnValueChange,
            label = "label",
            isError = false,
            enabled = true,
            trailingIcon = R.drawable.ic_circled_filled_tick
        )
    }
}
