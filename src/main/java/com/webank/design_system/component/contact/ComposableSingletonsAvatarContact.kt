/*
 * Holds one ready-made composable lambda that draws a small avatar with the initials "TS" on the
 * theme's avatar background colour.
 */
package com.webank.design_system.component.contact

import androidx.compose.runtime.Composable
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme

object `ComposableSingletons$AvatarContactKt` {
    
    val `lambda-1`: @Composable () -> Unit = {
        AvatarText(
            initials = "TS", backgroundColor = BFBTheme.colors.avatarBackground, avatarTextSize = AvatarTextSize.SMALL
        )
    }
}
