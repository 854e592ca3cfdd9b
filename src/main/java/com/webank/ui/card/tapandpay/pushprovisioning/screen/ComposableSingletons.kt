/*
 * Defines top-level composable lambdas for a card push-provisioning screen: a content lambda that
 * takes the padding a host layout reserves, a top bar lambda, and two lambdas that draw the wallet
 * button image. The content lambda places a scrollable column inside a Box. The column holds the
 * activated card face, a title and a description. A clickable card is aligned to the Box's bottom
 * over that column, and googlePayButtonImageLambda supplies its content. All sizes, colors and
 * corner radii come from BFBTheme.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.ActivatedCard
import com.webank.design_system.component.card.facecard.faceCardPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.foundation.BFBTheme

/**
 * Applies the host's padding to the outer Box, so neither the column nor the bottom card draws
 * under the host's bars. Using a Box lets the button card overlap the column instead of following
 * it in the flow.
 */
val cardContentLambda: @Composable (paddingValues: PaddingValues) -> Unit =
    { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ){
            // Modifier order matters here. Horizontal padding comes before verticalScroll, so the
            // side insets stay fixed while scrolling. Background comes after verticalScroll, so it
            // is painted on the scrolled content rather than on the viewport.
            Column(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.screenPadding)
                    .verticalScroll(rememberScrollState())
                    .background(
                        color = BFBTheme.colors.background,
                    )
                ,
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Every offer-dependent argument is derived from the same CardOffer.PHYSICAL_BOOST
                // value, keeping the face image, text color and logo consistent. The expiry date
                // is null while isActivated is true.
                ActivatedCard(
                    modifier = Modifier,
                    painter = CardOffer.PHYSICAL_BOOST.faceCardPainter(),
                    offer = CardOffer.PHYSICAL_BOOST,
                    panNumber = "panNumber",
                    expiryDate = null,
                    isActivated = true,
                    textColor = CardOffer.PHYSICAL_BOOST.offerTextColor(),
                    logoPainter = CardOffer.PHYSICAL_BOOST.visaLogoPainter()
                )
                // Separates the card image from the text block by the theme's section spacing. The
                // title then adds its own top content padding on top of this gap.
                Spacer(Modifier.height(BFBTheme.spacing.sectionSpacing))
                TitleContent(modifier = Modifier.padding(
                    top = BFBTheme.spacing.contentPadding,
                    start = BFBTheme.spacing.contentPadding,
                    end = BFBTheme.spacing.contentPadding,
                ))
                // Sets only top padding, so the description spans the column's full width, while
                // the title above is inset by content padding at start and end.
                DescriptionContent(modifier = Modifier.padding(
                    top = BFBTheme.spacing.textSpacing,
                ))
                Spacer(Modifier.weight(1f))
            }
            // Google Pay button pinned to the bottom of the screen
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(BFBTheme.spacing.screenPadding)
                    .clip(RoundedCornerShape(BFBTheme.radius.button))
                    .clickable(
                        indication = rememberRipple(bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {},
                    ),
                content = googlePayButtonImageLambda,
            )
        }
    }

/**
 * Builds a configuration through topBar with an empty block and passes it to the shared top bar
 * component.
 */
val topBarLambda: @Composable () -> Unit = {
    TopBarWithConfig(topBar {  })
}

/**
 * Scales the wallet button drawable with FillWidth, so it matches the available width and keeps
 * its aspect ratio.
 */
val googlePayButtonLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_wallet_button),
        contentDescription = "Google Pay button",
        modifier = Modifier
            .fillMaxWidth(1f),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Draws the same image as googlePayButtonLambda. cardContentLambda passes this one as the bottom
 * card's content, where the card's clip rounds its corners with the theme's button radius.
 */
val googlePayButtonImageLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_wallet_button),
        contentDescription = "Google Pay button",
        modifier = Modifier
            .fillMaxWidth(1f),
        contentScale = ContentScale.FillWidth
    )
}
