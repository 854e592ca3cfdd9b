/*
 * Builds a sample IconText with fixed text, the filled send drawable and the theme's icon tint,
 * inside 16 dp of padding.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun IconTextPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // No modifier is passed, so only the surrounding Box padding spaces the row.
        IconText(
            textContent = {
                Text("This is a text with an icon")
            },
            icon = R.drawable.ic_filled_send,
            tint = BFBTheme.colors.iconTint
        )
    }
}
