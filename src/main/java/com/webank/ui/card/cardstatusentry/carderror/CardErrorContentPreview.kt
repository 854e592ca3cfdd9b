/*
 * Previews the card error content in light and dark themes, with a click handler that ignores
 * every button id.
 */
package com.webank.ui.card.cardstatusentry.carderror

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

@Preview("LightMode")
@Preview("DarkMode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CardErrorContentPreview() {
    BFBTheme {
        CardErrorContent() {}
    }
}
