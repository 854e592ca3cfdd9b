/*
 * Previews IconText with only a person icon ahead of the label; the trailing slot stays null, so
 * the Row holds just the icon and the text.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

@Preview(showBackground = true)
@Composable
fun IconTextWithLeadingIconPreview() {
    // The 16.dp outer padding adds to the theme's vertical padding applied inside IconText.
    Box(modifier = Modifier.padding(16.dp)) {
        IconText(
            text = "Informations Personnelles",
            leadingIcon = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
            color = BFBTheme.colors.textColor,
            style = BFBTheme.typography.bodyStyle
        )
    }
}
