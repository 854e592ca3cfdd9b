/*
 * Previews IconText with neither icon, so its Row contains only the themed text.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

@Preview(showBackground = true)
@Composable
fun IconTextWithNoIconsPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Without onClick the component still carries the ripple-free clickable modifier, which
        // invokes nothing when tapped.
        IconText(
            text = "Informations Personnelles",
            color = BFBTheme.colors.textColor,
            style = BFBTheme.typography.bodyStyle
        )
    }
}
