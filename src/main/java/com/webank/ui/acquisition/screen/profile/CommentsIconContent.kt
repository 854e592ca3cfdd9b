/*
 * Draws the comments icon; unlike the other profile icons here, it is tinted with the theme's
 * commentsIcon colour rather than primaryIcon.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object CommentsIconContent {

    @Composable
    operator fun invoke() {
        // End padding from BFBTheme.spacing.iconEnd separates it from the content that follows,
        // and the null description hides it from accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.ic_comments),
            contentDescription = null,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEnd
            ),
            tint = BFBTheme.colors.commentsIcon
        )
    }
}
