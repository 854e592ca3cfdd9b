/*
 * Previews IconCardButton with only a label, so the card cannot be tapped and the label fills the
 * whole row.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
internal fun SamplePreviewWithoutIcon() {

    Box(modifier = Modifier.padding(16.dp)) {
        IconCardButton(label = "I don't have an icon :(")
    }
}
