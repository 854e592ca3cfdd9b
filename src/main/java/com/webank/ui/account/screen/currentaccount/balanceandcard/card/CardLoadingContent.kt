/*
 * Shows a shimmering card skeleton while card data loads, with the same top and horizontal theme
 * padding as the other card states but no scroll-driven animation.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.common_ui_compose.ui.component.shimmerSkeleton
import com.webank.design_system.foundation.BFBTheme

/**
 * Represents card state if data is loading
 *
 */
@Composable
fun CardLoadingContent(
) {
    ShimmerCardContent()
}

/**
 * Represents card placeholder
 *
 */
@Composable
fun ShimmerCardContent() {
    // Unlike the error card, this skeleton is given no fixed height.
    shimmerSkeleton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.cardTop)
            .padding(horizontal = BFBTheme.spacing.cardHorizontal),
        shape = RoundedCornerShape(BFBTheme.radius.cardCorner)
    ) {
    }
}
