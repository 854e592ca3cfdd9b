/*
 * Draws the profile drawable as an icon tinted with the theme's primary icon colour and followed
 * by iconEnd padding, with no parameters for the caller to change.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object ProfileIconContent {

    @Composable
    operator fun invoke() {
        // A null contentDescription marks the icon as decorative for accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = null,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEnd
            ),
            tint = BFBTheme.colors.primaryIcon
        )
    }
}
