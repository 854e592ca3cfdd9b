/*
 * Draws the NFC card drawable as an icon, spaced from its neighbours by the theme's end and bottom
 * padding.
 */
package com.webank.ui.card.settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal val SettingsNfcIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_nfc_card),
        contentDescription = null,
        modifier = Modifier.padding(end = BFBTheme.spacing.endPadding, bottom = BFBTheme.spacing.bottomPadding),
    )
}
