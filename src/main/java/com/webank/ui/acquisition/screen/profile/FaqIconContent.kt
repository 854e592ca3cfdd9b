/*
 * Shows the FAQ drawable as a decorative icon with the primary icon tint and the theme's end
 * padding.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object FaqIconContent {

    @Composable
    operator fun invoke() {
        // painterResource loads R.drawable.ic_faq during composition, and a null
        // contentDescription keeps screen readers from announcing the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_faq),
            contentDescription = null,
            modifier = Modifier.padding(
                end = BFBTheme.spacing.iconEnd
            ),
            tint = BFBTheme.colors.primaryIcon
        )
    }

}
