/*
 * Draws the filled copy icon tinted with the theme's icon colour, with an IBAN accessibility
 * description read from string resources, wrapped in an object so composable code can call it like
 * a function.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object CopyIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_copy_filled),
            contentDescription = stringResource(R.string.account_iban_accessibility_contentDescription),
            tint = BFBTheme.colors.iconTint,
        )
    }
}
