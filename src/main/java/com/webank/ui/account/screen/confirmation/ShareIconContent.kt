/*
 * Draws the share drawable tinted with the theme's icon colour, invoked like a function from
 * composable code; unlike CopyIconContent, it reads no string resource for its description.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object ShareIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = "",
            tint = BFBTheme.colors.iconTint,
        )
    }
}
