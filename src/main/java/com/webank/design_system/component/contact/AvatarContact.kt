/*
 * Renders a vertically centered row on the theme background with an optional avatar slot followed
 * by a Contact text block.
 */
package com.webank.design_system.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

@Composable
fun avatarContact(
    modifier: Modifier = Modifier,
    titleText: String,
    label: String = "",
    iban: String = "",
    avatar: @Composable (() -> Unit)? = null
) {
    Row(
        modifier = modifier.background(BFBTheme.colors.background, RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null avatar, the Contact block starts at the leading edge, offset only by its own
        // padding.
        if (avatar != null) avatar()
        // The IBAN is passed as the subtitle, and the horizontal content spacing separates the
        // text from the avatar.
        Contact(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.contentSpacing),
            titleText = titleText,
            label = label,
            subtitle = iban
        )
    }
}
