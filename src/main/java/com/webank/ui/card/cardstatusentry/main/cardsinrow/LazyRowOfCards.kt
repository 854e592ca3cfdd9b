/*
 * Shows the given cards in a carousel, each drawn as a flippable bank card, and all cards share
 * one sensitive-data state. The carousel opens on the card whose id matches selectedCardId. When
 * another card is selected, the code first asks for a flip back to the front and then reports the
 * chosen card.
 */
package com.webank.ui.card.cardstatusentry.main.cardsinrow

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.component.container.Carousel
import com.webank.ui.card.cardstatusentry.main.CardDetailState
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState
import com.webank.ui.card.sensitiveactions.screen.main.BankCardFlippableView

@Composable
fun LazyRowOfCards(
    cardList: List<CardDetailState>,
    cardSensitiveDataState: CardSensitiveDataState,
    selectedCard: (CardDetailState) -> Unit,
    flipToFront: () -> Unit,
    selectedCardId: String?
) {
    // Start page: for ids [a, b, c] with selectedCardId b, this gives 1. An unknown id or an empty
    // list makes indexOfFirst return -1, and coerceAtLeast turns that into 0.
    val startCardIndex = cardList
        .indexOfFirst {
            it.cardId == selectedCardId
        }
        .coerceAtLeast(0)

    // Each card gets its own flippableState and face flag, so flips are tracked per card while
    // sensitive data stays shared.
    Carousel(
        cardList = cardList,
        initialPage = startCardIndex,
        onSelectItem = {
            flipToFront()
            selectedCard(it)
        },
        cardComposable = { card ->
            BankCardFlippableView(
                cardStatus = card.cardStatus,
                textColor = card.cardTextColor,
                faceBackgroundCard = card.faceCardBackground,
                backBackgroundCard = card.backCardBackground,
                visaLogo = card.visaLogo,
                cardOffer = card.cardOffer,
                modifier = Modifier.background(Color.Transparent, RectangleShape),
                panNumber = card.maskedPan,
                isSensitive = card.isPhysical,
                cardSensitiveDataState = cardSensitiveDataState,
                isFlipped = card.isVisibleFace,
                flippableState = card.flippableState
            )
        }
    )
}
