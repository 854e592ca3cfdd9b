/*
 * Renders the claim drawable as a decorative Compose icon, tinted with the theme's primary icon
 * colour and padded on its end side only.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object ClaimIconContent {

    @Composable
    operator fun invoke() {
        // A null contentDescription makes accessibility services skip the icon, so screen readers
        // never announce it.
        Icon(
            painter = painterResource(id = R.drawable.ic_claim),
            contentDescription = null,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEnd
            ),
            tint = BFBTheme.colors.primaryIcon
        )
    }
}
