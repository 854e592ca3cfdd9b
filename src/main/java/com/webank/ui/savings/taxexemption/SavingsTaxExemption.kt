package com.webank.ui.savings.taxexemption

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Color.Unspecified keeps the PDF drawable's own colours. A new composable lambda is built on each
 * read of this property.
 */
val pdfIconLambda @Composable get() = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_pdf),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * Tinted with the theme's icon colour, so it follows theme changes.
 */
val chevronIconLambda @Composable get() = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = BFBTheme.colors.iconTint
    )
}
