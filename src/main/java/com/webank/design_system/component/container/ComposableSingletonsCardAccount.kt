/*
 * Defines three reusable composable lambdas. Two draw the same small avatar showing the initials
 * TS in the theme's avatar text colour. The third draws a right-chevron icon tinted from the
 * theme.
 */
package com.webank.design_system.component.container

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme

val avatarTextLambdaOne: @Composable () -> Unit = {
    AvatarText(
        initials = "TS",
        avatarTextSize = AvatarTextSize.SMALL,
        textColor = BFBTheme.colors.avatarText
    )
}

/**
 * Builds the same avatar as avatarTextLambdaOne, but as a separate value, so editing one does not
 * change the other.
 */
val avatarTextLambdaTwo: @Composable () -> Unit = {
        AvatarText(
            initials = "TS",
            avatarTextSize = AvatarTextSize.SMALL,
            textColor = BFBTheme.colors.avatarText
        )
    }


/**
 * The contentDescription is null, so accessibility services skip this icon, and the tint comes
 * from the theme's chevronTint.
 */
val chevronIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = BFBTheme.colors.chevronTint
        )
    }
