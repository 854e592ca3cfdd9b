/*
 * Supplies one ColumnScope composable lambda that draws a centered avatar above two lines of text,
 * all padded by the theme's content padding. Because it is a ColumnScope extension, it can only be
 * invoked inside a Column. It then nests its own full-width Column, which centers every child
 * horizontally.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme

/** Sample composable content for the bottom sheet. */
public object BottomSheetLambdas {
    @JvmField
    public val avatarContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(BFBTheme.dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier.align is resolved against the inner Column's scope. That Column already
            // centers its children horizontally, so this alignment repeats the same setting.
            AvatarText(
                Modifier.align(Alignment.CenterHorizontally),
                "NA",
                avatarTextSize = AvatarTextSize.LARGE
            )
            // TextAlign.Center centers the lines inside the text's own box. The Column's alignment
            // is what centers that box within the full width.
            Text(
                text = "name",
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.titleStyle
            )
            Text(
                text = "FR761001100020123456789188",
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.bodyStyle
            )
        }
    }
}
