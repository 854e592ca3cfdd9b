/*
 * Holds two ready-made composable lambdas: a small avatar showing the initials "TS" on the theme's
 * avatar background colour, and a right-chevron icon tinted with the theme's icon colour.
 */
package com.webank.design_system.component.contact

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme

object `ComposableSingletons$AccountKt` {
    
    val `lambda-1`: @Composable () -> Unit = {
        AvatarText(initials = "TS", backgroundColor = BFBTheme.colors.avatarBackground, avatarTextSize = AvatarTextSize.SMALL)
    }
    
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = BFBTheme.colors.iconTint,
        )
    }
}
