/*
 * Renders the detail menu for a cancelled or expired card: a centred status sentence, a bordered
 * box with the masked card number and expiry date, an optional insurance notice, and a closing
 * text pushed toward the bottom. CancelledExpiredCardMenu reads everything from one
 * CardDetailState and hands parts of it to InsuranceOption and RowDescription. Those in turn draw
 * their text through the private TextTitle and TextDetail, so labels and values keep the same
 * colours and typography. The only callback, navigateToInsurance, is forwarded to the link inside
 * the insurance notice, and a preview builds a sample cancelled card to show the layout.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerPainter
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.component.card.isBoost
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.cardstatusentry.main.CardDetailState
import com.webank.ui.card.tapandpay.common.TapAndPayButtonData

@Composable
fun CancelledExpiredCardMenu(
    card: CardDetailState,
    navigateToInsurance: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = BFBTheme.spacing.large,
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The description resource is formatted with statusDate as its single argument, so
        // descriptionRes must name a string that has a matching placeholder.
        Text(
            text = stringResource(card.descriptionRes, card.statusDate),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentSize(),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.description
        )
        Spacer(Modifier.height(BFBTheme.spacing.small))

        // The inner column draws the thin rounded border before its padding, so the border hugs
        // the outer edge and the rows sit inside the large spacing.
        Column(
            modifier = Modifier
                .border(
                    width = BFBTheme.borders.thin,
                    color = BFBTheme.colors.border,
                    shape = RoundedCornerShape(BFBTheme.radius.medium)
                )
                .padding(BFBTheme.spacing.large)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RowDescription(card.maskedPan, R.string.label_card_number)
            Spacer(Modifier.height(BFBTheme.spacing.medium))
            RowDescription(card.expirationMonthYear, R.string.label_expiration_date)
        }
        InsuranceOption(card, navigateToInsurance)
        // The weighted spacer takes whatever height the column has left, which pushes the closing
        // text down; without spare height it collapses and the text follows the insurance notice
        // directly.
        Spacer(modifier = Modifier.weight(1f, true))
        // Only EXPIRED selects the expired wording; every other status, including CANCELLED, falls
        // through to the opposition wording.
        val subDetail = stringResource(
            if (card.cardStatus == CardStatusEnum.EXPIRED) {
                R.string.expired_card_sub_detail
            } else {
                R.string.opposition_card_sub_detail
            }
        )
        // The chosen sub-detail string is inserted as the format argument of the combined detail
        // string, so one template serves both statuses.
        TextTitle(
            text = stringResource(R.string.expired_opposed_card_detail, subDetail),
            modifier = Modifier.padding(bottom = BFBTheme.spacing.xxLarge)
        )
    }
}

@Composable
fun InsuranceOption(
    card: CardDetailState,
    navigateToInsurance: () -> Unit,
) {
    // For a non-boost offer nothing is emitted, and the layout goes straight from the card box to
    // the bottom spacer.
    if (card.cardOffer.isBoost()) {
        Spacer(Modifier.height(BFBTheme.spacing.small))
        TextDetail(
            text = stringResource(R.string.expired_opposed_boost_card_title),
            modifier = Modifier
                .padding(
                    horizontal = BFBTheme.spacing.xLarge,
                    vertical = 0.dp
                ),
            style = BFBTheme.typography.title
        )
        Spacer(Modifier.height(BFBTheme.spacing.large))
        // The full description and its link span are passed separately; the span gets the label
        // style recoloured with the link colour, and its click handler calls navigateToInsurance.
        LinkifiedText(
            modifier = Modifier
                .padding(
                    horizontal = BFBTheme.spacing.xLarge,
                    vertical = 0.dp
                ),
            text = stringResource(R.string.expired_opposed_boost_card_description),
            textStyle = BFBTheme.typography.label.toSpanStyle(),
            linkText = stringResource(R.string.expired_opposed_boost_card_description_span),
            linkStyle = BFBTheme.typography.label.copy(color = BFBTheme.colors.link).toSpanStyle(),
            onLinkClick = { navigateToInsurance() }
        )
    }
}

@Composable
fun RowDescription(data: String, labelResId: Int) {
    // The label sits on the left and the value on the right; the weighted spacer fills the gap,
    // and the value's start padding keeps a minimum distance from the label when a value is long.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextTitle(stringResource(labelResId))
        Spacer(modifier = Modifier.weight(1f, true))
        TextDetail(
            text = data,
            modifier = Modifier.padding(start = BFBTheme.spacing.xLarge)
        )
    }
}

/**
 * Value text in the detail colour; the style defaults to detail typography but can be overridden,
 * as InsuranceOption does with the title style.
 */
@Composable
private fun TextDetail(
    text: String,
    style: TextStyle = BFBTheme.typography.detail,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth(),
        color = BFBTheme.colors.textDetail,
        style = style
    )
}

/**
 * Label text in the secondary colour with label typography, used both for row labels and for the
 * closing text.
 */
@Composable
private fun TextTitle(text: String,
                      modifier : Modifier = Modifier) {
    Text(text = text, modifier= modifier.wrapContentWidth(), color = BFBTheme.colors.textSecondary, style= BFBTheme.typography.label)
}

@Composable
fun SetUpCancelledCardMenuPreview() {
    // Both sample states are remembered, so they keep their values across recompositions of the
    // preview.
    val flippableState = remember { mutableStateOf(FlippableState.INITIALIZED) }
    val isCardVisible = remember { mutableStateOf(true) }
    val offer = CardOffer.PHYSICAL_BOOST
    // Arguments are positional; the CANCELLED status makes the closing text use the opposition
    // wording, and the same offer drives the three painters and the insurance check.
    CancelledExpiredCardMenu(
        card = CardDetailState(
            "",
            false,
            "",
            CardStatusEnum.CANCELLED,
            "23/11",
            true,
            "String",
            flippableState,
            isCardVisible,
            "String",
            R.string.opposition_card_result_description,
            -1,
            offer,
            Color.Black,
            offerPainter(offer),
            visaLogoPainter(offer),
            faceCardPainter(offer),
            listOf("token1", "token2")
        ),
        navigateToInsurance = {}
    )
}
