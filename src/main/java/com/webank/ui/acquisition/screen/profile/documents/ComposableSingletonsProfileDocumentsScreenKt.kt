/*
 * Keeps three composable lambdas used as decorations: a PDF icon, a chevron icon and a bottom
 * spacer matching the navigation bar inset. As object fields they are built once and shared by
 * every caller.
 */
package com.webank.ui.acquisition.screen.profile.documents

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import androidx.compose.ui.Modifier

object ComposableSingletonsProfileDocumentsScreenKt {

    @JvmField
    val pdfIconLambda: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_pdf), contentDescription = null, tint = Color.Unspecified) }

    @JvmField
    val chevronIconLambda: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null, Modifier, BFBTheme.colors.iconColor) }

    @JvmField
    val windowInsetsLambda: @Composable () -> Unit = { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }

}
