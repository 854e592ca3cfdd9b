/*
 * Renders the confirmation step of the offer-choice flow as a Jetpack Compose screen. The public
 * entry shows a loading indicator until a ChoiceOfOfferUIModel is available, then passes it to a
 * private content composable. That composable lays out a scrolling column with a title,
 * illustration, offer name, promotional price and advantage list, under a top bar with a back
 * action. The confirm button shares a Box with the column, so it stays at the bottom while the
 * column scrolls beneath it, and a tap calls onContinue. A preview renders the content with a
 * sample model.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.card.ListCard
import com.webank.common_ui_compose.ui.card.ListCardItem
import com.webank.common_ui_compose.ui.card.ListType
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.offer.AdvantageUIModel
import com.webank.common_ui_compose.ui.screens.offer.Advantages
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferUIModel
import com.webank.common_ui_compose.ui.screens.offer.OfferTypeUIModel
import com.webank.common_ui_compose.ui.screens.offer.offerIllustrationRes
import com.webank.common_ui_compose.ui.screens.offer.ScreenContext
import com.webank.common_ui_compose.ui.screens.offer.components.PromotionalOfferPrice
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.ChoiceOfOfferTopBar

import com.bforbank.android.R

import dev.chrisbanes.snapper.ExperimentalSnapperApi

/**
 * Public entry point; its experimental opt-in markers carry the opt-in requirement to every
 * caller.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSnapperApi
@Composable
fun ChoiceOfOffersConfirmationScreen(
    model: ChoiceOfOfferUIModel?,
    onNavigateBack: () -> Unit,
    onLinkClicked: () -> Unit,
    onContinue: () -> Unit
) {
    // A null model means the data is not ready yet, so the screen shows only the loading view;
    // once a non-null model arrives, recomposition swaps in the full content.
    model?.let {
        ChoiceOfOfferConfirmationScreenContent(
            model = it,
            onNavigateBack = onNavigateBack,
            onLinkClicked = onLinkClicked,
            onContinue = onContinue
        )
    } ?: run {
        LoadingView(visible = true)
    }
}

/**
 * Builds the whole layout from a model that is already non-null; the public entry guarantees this
 * by checking for null before calling it.
 */
@Composable
private fun ChoiceOfOfferConfirmationScreenContent(
    model: ChoiceOfOfferUIModel,
    onNavigateBack: () -> Unit,
    onLinkClicked: () -> Unit,
    onContinue: () -> Unit
) {
    // The bottom bar slot is left empty, so the confirm button is placed by hand inside the
    // content Box instead of through the Scaffold.
    Scaffold(
        modifier = Modifier.background(color = BFBTheme.colors.background, shape = RectangleShape),
        topBar = {
            ChoiceOfOfferTopBar(onNavigateBack = onNavigateBack)
        },
        bottomBar = { },
        content = { insets ->
            Box(
                modifier = Modifier.padding(
                    bottom = insets.calculateBottomPadding()
                )
            ) {
                // The scroll state is remembered, so the scroll position survives recomposition;
                // horizontal alignment centers children that are narrower than the column.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .padding(horizontal = BFBTheme.spacing.medium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This padding is added on top of the column's own horizontal padding, so the
                    // title is inset further than the other children.
                    Text(
                        text = stringResource(R.string.choice_of_offer_confirmation_title),
                        modifier = Modifier.padding(horizontal = Layout.getHorizontalPadding()),
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.title
                    )
                    // Spacing between the title and the illustration.
                    Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))
                    // The drawable ID is chosen from the model by offerIllustrationRes. A null
                    // content description marks the image as decorative, so accessibility services
                    // skip it.
                    Image(
                        painter = painterResource(id = offerIllustrationRes(model)),
                        contentDescription = null
                    )
                    // Shows the offer name from the model as it is, with no string-resource
                    // lookup.
                    Text(
                        text = model.name,
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.body
                    )
                    // Shows the model's promotional price, if any.
                    com.webank.common_ui_compose.ui.screens.offer.components.PromotionalOfferPrice(model)
                    // Requires advantages to be the Simple variant, because the cast throws
                    // ClassCastException for any other variant. Each AdvantageUIModel becomes one
                    // row: its icon is passed through, and its title and subtitle resource IDs are
                    // resolved to strings during composition. The preview's four advantages
                    // therefore give four rows.
                    val advantageListItems = (model.advantages as Advantages.Simple).advantageList.map {
                        ListCardItem(
                            icon = it.icon,
                            title = stringResource(it.title),
                            subtitle = stringResource(it.subTitle)
                        )
                    }
                    // The top padding separates the advantage card from the price block above it,
                    // and the SIMPLE list type matches the Simple advantages the list was built
                    // from.
                    ListCard(
                        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                        items = advantageListItems,
                        listType = ListType.SIMPLE
                    )
                    // Trailing space lengthens the scrollable content, so the end of the card can
                    // scroll up past the region where the overlaid button sits.
                    Spacer(modifier = Modifier.height(BFBTheme.dimens.large))
                }
                // Confirm button pinned to the bottom, over the scrolling content
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(all = BFBTheme.spacing.medium)
                        .wrapContentSize(Alignment.BottomCenter),
                    text = stringResource(R.string.common_confirm),
                    onClick = onContinue
                )
            }
        }
    )
}

/**
 * Calls the private content composable directly, so the preview skips the null check and the
 * loading view.
 */
@Preview
@Composable
fun ChoiceOfOfferConfirmationPreview() {
    // The sample model uses the Simple advantages variant, so the cast in the content composable
    // succeeds. Every callback is a no-op.
    ChoiceOfOfferConfirmationScreenContent(
        model = ChoiceOfOfferUIModel(
            screenContext = ScreenContext.CHOICE,
            name = "Boost",
            price = "0,00€ pendant 6 mois",
            shortDescription = "Pour profiter des 6 mois gratuits, il vous suffit d’ouvrir votre compte Acme et de le garder pendant au moins 6 mois. Le prix sera ensuite de 4 € par mois. Pour profiter des 80 € offerts, votre compte doit rester ouvert 12 mois minimum.",
            promotionalPrice = "6 mois gratuits + 80 euros offerts !",
            promotionalPriceTitle = null,
            promotionalPriceDescription = null,
            promotionalPriceCta = null,
            promotionalPriceLink = null,
            isRecommended = true,
            type = OfferTypeUIModel.BOOST,
            advantages = Advantages.Simple(
                listOf(
                    AdvantageUIModel(
                        R.drawable.ic_shield,
                        R.string.insurance_advantage_title,
                        R.string.insurance_advantage_subtitle
                    ),
                    AdvantageUIModel(
                        R.drawable.ic_flash,
                        R.string.real_time_operations_advantage_title,
                        R.string.real_time_operations_advantage_subtitle
                    ),
                    AdvantageUIModel(
                        R.drawable.ic_squared_task,
                        R.string.annual_summary_advantage_title,
                        R.string.annual_summary_advantage_subtitle
                    ),
                    AdvantageUIModel(
                        R.drawable.ic_instant_payment_black,
                        R.string.real_time_transfers_advantage_title,
                        R.string.real_time_transfers_advantage_subtitle
                    )
                )
            ),
            isCurrentOffer = false
        ),
        onNavigateBack = { },
        onLinkClicked = { },
        onContinue = { },
    )
}
