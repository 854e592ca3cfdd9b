/*
 * Builds a sample LinkifiedText where only taps on the link are handled.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun LinkifiedTextWithClickableLinkPreview() {
    // onTextClick stays null, so taps outside "with link" do nothing.
    LinkifiedText(
        text = "This is an example text - with link",
        textStyle = BFBTheme.typography.body.toSpanStyle(),
        linkText = "with link",
        linkStyle = BFBTheme.typography.link.toSpanStyle(),
        onLinkClick = {}
    )
}
