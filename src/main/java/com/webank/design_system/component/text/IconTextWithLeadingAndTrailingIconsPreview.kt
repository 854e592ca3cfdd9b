/*
 * Previews IconText with a person icon before the label and a lock icon after it, placed by
 * IconText's Row and centred vertically on the text.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

@Preview(showBackground = true)
@Composable
fun IconTextWithLeadingAndTrailingIconsPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Both icons pass a null contentDescription, so accessibility services skip them; onClick
        // stays null, so a tap is absorbed with no ripple and no action.
        IconText(
            text = "Informations Personnelles",
            leadingIcon = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
            trailingIcon = { Icon(imageVector = Icons.Default.Lock, contentDescription = null) },
            color = BFBTheme.colors.textColor,
            style = BFBTheme.typography.bodyStyle
        )
    }
}
