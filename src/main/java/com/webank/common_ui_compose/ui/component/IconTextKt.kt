/*
 * Shows a tinted drawable icon before caller-supplied composable text in one row, both centred
 * vertically.
 */
package com.webank.common_ui_compose.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.webank.design_system.foundation.BFBTheme

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    textContent: @Composable () -> Unit,
    @DrawableRes icon: Int,
    tint: Color
) {
    // The gap between icon and text comes from the theme's iconTextSpacing dimension.
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(BFBTheme.dimens.iconTextSpacing)
    ) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // skip it, so the text carries the meaning.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = tint
        )
        textContent()
    }
}
