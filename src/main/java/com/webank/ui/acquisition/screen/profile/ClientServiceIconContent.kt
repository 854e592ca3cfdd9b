/*
 * Draws the client service icon with the theme's primary icon tint and end-only padding, leaving
 * start, top and bottom spacing to the caller.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object ClientServiceIconContent {

    /**
     * As an operator invoke on an object it is called as ClientServiceIconContent() from a
     * composable and takes no arguments.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_client_service),
            contentDescription = null,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEnd
            ),
            tint = BFBTheme.colors.primaryIcon
        )
    }
}
