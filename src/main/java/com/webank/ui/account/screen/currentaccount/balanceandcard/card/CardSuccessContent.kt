/*
 * Renders the loaded card list as a stack of card faces whose spacing and visibility follow the
 * top bar's scroll offset. CardSuccessContent only forwards its arguments to CardContent.
 * CardContent reads the offset on each composition, derives target paddings and alpha from it, and
 * eases each target over 300 ms. The list is walked in reverse, and each card reports its id
 * through onCardClicked when tapped.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard.card

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.webank.common_ui_compose.ui.card.CardFaceView
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.card.common.cardstatus.model.CardOfferEnum
import com.webank.ui.account.screen.currentaccount.AnimationConstants
import com.webank.ui.account.screen.currentaccount.balanceandcard.CardState

/**
 * Represents card state if data has been successfully loaded
 *
 * @param cardState, represents the state of the card component
 * @param onCardClicked, the lambda that accepts the selected card id
 * @param offsetY, manages the offset of the topBar once the user scrolls
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardSuccessContent(
    cardState: CardState.Success,
    onCardClicked: (String) -> Unit,
    offsetY: MutableState<Float>,
) {
    CardContent(
        topBarOffset = offsetY,
        cardResponse = cardState,
        onCardClicked = onCardClicked
    )
}

/**
 * Represents card content
 *
 * @param cardResponse, represents the state of the card component
 * @param topBarOffset, manages the offset of the topBar once the user scrolls
 * @param onCardClicked, the lambda that accepts the selected card id
 */
@ExperimentalMaterialApi
@Composable
private fun CardContent(
    topBarOffset: MutableState<Float>,
    cardResponse: CardState.Success,
    onCardClicked: (String) -> Unit,
) {
    val animationEasing = FastOutSlowInEasing
    val animationDuration = 300

    val offsetLimit = 220f
    val offsetDivisor = 3
    val minOffset = 0f
    val maxOffset = 70f

    // Maps the offset to extra top padding: a third of the offset within [0, 220), nothing below
    // zero, and a flat 70 from 220 up. For example, an offset of 90 adds 30 dp.
    val cardTopPaddingOffset = when {
        topBarOffset.value < offsetLimit && topBarOffset.value >= minOffset -> {
            topBarOffset.value / offsetDivisor
        }

        topBarOffset.value < minOffset -> minOffset
        else -> maxOffset
    }

    // A negative offset drops the extra and keeps only the theme's cardTop, so the cards close up
    // as the bar collapses.
    val cardTopPadding = if (topBarOffset.value >= 0f)
        BFBTheme.spacing.cardTop + cardTopPaddingOffset.dp
    else
        BFBTheme.spacing.cardTop

    val cardTopPaddingAnimated by animateDpAsState(
        targetValue = cardTopPadding,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = animationEasing
        )
    )

    val cardHorizontalPadding = if (topBarOffset.value >= 0f)
        BFBTheme.spacing.cardHorizontal
    else
        AnimationConstants.collapsedHorizontalPadding

    val cardHorizontalPaddingAnimated by animateDpAsState(
        targetValue = cardHorizontalPadding,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = animationEasing
        )
    )

    // This end padding applies only to the first card drawn. Both side paddings fall to the same
    // collapsed value once the offset goes negative.
    val cardEndPadding = if (topBarOffset.value >= 0f) {
        BFBTheme.spacing.firstCardHorizontal
    } else {
        AnimationConstants.collapsedHorizontalPadding
    }

    val cardEndPaddingAnimated by animateDpAsState(
        targetValue = cardEndPadding,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = animationEasing
        )
    )

    // All cards share one alpha, so a negative offset fades the whole stack together.
    val cardAlpha = if (topBarOffset.value >= 0f) {
        BFBTheme.alpha.visible
    } else {
        BFBTheme.alpha.hidden
    }

    val cardAlphaAnimated by animateFloatAsState(
        targetValue = cardAlpha,
        animationSpec = tween(
            durationMillis = animationDuration,
            easing = animationEasing
        )
    )

    // An empty list renders nothing, not even a placeholder.
    when (cardResponse.cardList.isEmpty()) {
        true -> Unit

        false -> {
            // Because the list is reversed, index 0 is the last element of cardList. For a list
            // [A, B, C], the loop visits C, B, A, and only C gets the first-card spacing.
            cardResponse.cardList.reversed().forEachIndexed { index, cardItem ->
                val cardOffer = when (cardItem.offer) {
                    CardOfferEnum.BOOST -> {
                        if (cardItem.isPhysical)
                            CardOffer.PHYSICAL_BOOST
                        else
                            CardOffer.VIRTUAL_BOOST
                    }

                    CardOfferEnum.BASIC -> {
                        if (cardItem.isPhysical)
                            CardOffer.PHYSICAL_BASIC
                        else
                            CardOffer.VIRTUAL_BASIC
                    }
                }

                // Only the first card uses firstCardHorizontal; the rest use cardHorizontal while
                // expanded.
                val cardHorizontalOffset = if (index != 0) {
                    cardHorizontalPaddingAnimated
                } else {
                    cardEndPaddingAnimated
                }

                // The first card keeps a fixed firstCardTop, while the others take the
                // scroll-dependent top padding.
                val cardVerticalOffset = if (index == 0) {
                    BFBTheme.spacing.firstCardTop
                } else {
                    cardTopPaddingAnimated
                }

                // Padding is applied before clickable, so the padded margin is not part of the tap
                // area. Alpha comes last and fades the drawn card.
                CardFaceView(
                    modifier = Modifier
                        .padding(top = cardVerticalOffset)
                        .padding(horizontal = cardHorizontalOffset)
                        .clickable { onCardClicked(cardItem.id) }
                        .alpha(cardAlphaAnimated),
                    cardStatus = cardItem.status,
                    cardOffer = cardOffer,
                    cardholderName = cardItem.maskedPan,
                    showDetails = true,
                    faceCardPainter = faceCardPainter(cardOffer),
                    offerTextColor = offerTextColor(cardOffer)
                )
            }
        }
    }
}
