/*
 * Draws an empty card for the error state that reacts to scrolling. Reading offsetY.value during
 * composition makes it recompose when the offset changes. A negative offset narrows the card's
 * side padding to the collapsed value and fades it to the hidden alpha, and each change is eased
 * over 300 ms.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard.card

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.account.screen.currentaccount.AnimationConstants

/**
 * Represents card state if an error occurs
 *
 * @param offsetY, manages the offset of the topBar once the user scrolls
 */
@Composable
fun CardErrorContent(offsetY: MutableState<Float>) {
    val animationEasing = FastOutSlowInEasing
    val animationDuration = 300

    // Zero counts as expanded; only a strictly negative offset switches to the collapsed padding.
    val cardHorizontalPadding =
        if (offsetY.value >= 0f) BFBTheme.spacing.cardHorizontal else AnimationConstants.collapsedHorizontalPadding

    // animateDpAsState eases from the current padding to any new target, so when offsetY changes
    // sign the card slides instead of jumping.
    val cardHorizontalPaddingAnimated by animateDpAsState(
        targetValue = cardHorizontalPadding,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = animationEasing
        )
    )

    val cardAlpha = if (offsetY.value >= 0f) BFBTheme.alpha.visible else BFBTheme.alpha.hidden

    val cardAlphaAnimated by animateFloatAsState(
        targetValue = cardAlpha,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = animationEasing
        )
    )

    // The fixed 100 dp height keeps the card's space on screen even though its body is empty.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(top = BFBTheme.spacing.cardTop)
            .padding(horizontal = cardHorizontalPaddingAnimated)
            .alpha(cardAlphaAnimated),
        shape = RoundedCornerShape(BFBTheme.radius.cardCorner),
        backgroundColor = BFBTheme.colors.surface
    ) {
    }
}
