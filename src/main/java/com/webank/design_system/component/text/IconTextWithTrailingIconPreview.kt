/*
 * Previews IconText with the person icon placed after the label instead of before it, showing the
 * trailing slot on its own.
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
fun IconTextWithTrailingIconPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // The icon lambda runs after Text inside IconText's Row, and its null contentDescription
        // leaves it unlabelled for accessibility services.
        IconText(
            text = "Informations Personnelles",
            trailingIcon = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
            color = BFBTheme.colors.textColor,
            style = BFBTheme.typography.bodyStyle
        )
    }
}
