/*
 * Renders the document drawable as an icon tinted with the primary icon colour from BFBTheme,
 * spaced from the content after it by the theme's iconEnd padding.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object DocumentIconContent {

    /**
     * Must be called from a composable, as DocumentIconContent(); the caller cannot override its
     * colour or spacing.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_document),
            contentDescription = null,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEnd
            ),
            tint = BFBTheme.colors.primaryIcon
        )
    }
}
