/*
 * Two ready-made composable lambdas for a consent document screen: a top bar whose title comes
 * from a string resource, and a PDF icon drawn with its own colors.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.topbar.TopNav

object ComposableSingletonsCguConsentScreenKt {

    @JvmField
    val topBar: @Composable () -> Unit = {
        TopNav(
            title = stringResource(id = R.string.cgu_document_screen_top_bar_title)
        )
    }

    /**
     * Color.Unspecified keeps the drawable's own colors, and the null contentDescription gives
     * accessibility services no label for the icon.
     */
    @JvmField
    val pdfIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_pdf), contentDescription = null, tint = Color.Unspecified
        )
    }
}
