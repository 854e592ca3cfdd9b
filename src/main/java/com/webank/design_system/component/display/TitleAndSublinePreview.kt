/*
 * Previews the title and subline pair in the INACTIVE state, where both lines keep the full text
 * colour.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TitleAndSublinePreview() {
    TitleAndSubline(
        titleText = "Title L",
        sublineText = "Label L",
        titleAndSublineState = TitleAndSublineState.INACTIVE)
}
