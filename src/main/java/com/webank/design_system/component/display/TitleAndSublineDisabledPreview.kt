/*
 * Previews the title and subline pair in the DISABLED state, so both lines show dimmed text.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TitleAndSublineDisabledPreview() {
    TitleAndSubline(
        titleText = "Title L",
        sublineText = "Label L",
        titleAndSublineState = TitleAndSublineState.DISABLED)
}
