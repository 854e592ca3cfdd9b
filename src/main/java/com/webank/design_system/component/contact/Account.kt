/*
 * Lays out a vertically centered contact row on the theme background. An avatarContact block sits
 * on the left and an optional chevron slot on the right.
 */
package com.webank.design_system.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

@Composable
fun accountContact(
    modifier: Modifier = Modifier,
    titleText: String,
    label: String = "",
    iban: String = "",
    avatar: @Composable (() -> Unit)? = null,
    chevron: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.background(BFBTheme.colors.background, RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Weight 1f makes this block fill the width left after the unweighted chevron is measured,
        // which keeps the chevron at the row's end.
        avatarContact(
            modifier = Modifier.weight(1f),
            titleText = titleText,
            label = label,
            iban = iban,
            avatar = avatar
        )
        // A null chevron draws nothing, and the avatar block then takes the full row width.
        if (chevron != null) chevron()
    }
}
