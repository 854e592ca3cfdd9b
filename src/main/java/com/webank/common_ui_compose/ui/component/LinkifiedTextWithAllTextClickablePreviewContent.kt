/*
 * Builds a sample LinkifiedText whose whole text, link included, reacts to clicks.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun LinkifiedTextWithAllTextClickablePreview() {
    // Only onTextClick is set, so taps on the link run that same empty handler.
    LinkifiedText(
        text = "This is an example text - with link",
        textStyle = BFBTheme.typography.body.toSpanStyle(),
        linkText = "with link",
        linkStyle = BFBTheme.typography.link.toSpanStyle(),
        onTextClick = {}
    )
}
