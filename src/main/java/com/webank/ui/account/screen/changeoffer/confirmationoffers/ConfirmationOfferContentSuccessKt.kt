package com.webank.ui.account.screen.changeoffer.confirmationoffers

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

// Icons used by the offer confirmation success content.
object ConfirmationOfferContentSuccessKt {
    /**
     * Color.Unspecified keeps the PDF drawable's own colors, and a null contentDescription marks
     * the icon as decorative for accessibility.
     */
    val pdfIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pdf),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    /**
     * Unlike the PDF icon, the chevron is tinted with the theme's default icon color.
     */
    val chevronIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = BFBTheme.colors.iconDefault
        )
    }
}
