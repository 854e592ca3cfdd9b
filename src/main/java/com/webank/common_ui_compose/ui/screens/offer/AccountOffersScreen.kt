/*
 * Shows a swipeable carousel of account offers inside a modal bottom sheet layout, with a title,
 * page indicator and detail section that follow the current page. AccountOffersScreen hosts the
 * sheet and scaffold and adapts its callbacks before passing them to AccountOffersContent.
 * AccountOffersContent renders only for a ChoiceOfOffersSuccess state, and the pager's current
 * page picks the offer used by the title, indicator and details. CarouselContent draws one page:
 * illustration, optional badge, name and price. A preview feeds a two-offer success state with
 * no-op callbacks.
 */
package com.webank.common_ui_compose.ui.screens.offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.util.lerp

import com.bforbank.android.R
import com.webank.common_ui_compose.design_system.display.PageIndicator
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.offer.components.PromotionalOfferPrice
import com.webank.design_system.component.indicators.Badge
import com.webank.design_system.component.indicators.BadgeType
import com.webank.design_system.foundation.BFBTheme

import dev.chrisbanes.snapper.ExperimentalSnapperApi

import kotlin.math.absoluteValue

/**
 * Wraps the offer content in a bottom sheet whose content depends on sheetType, and links content
 * events to the sheet through openSheet and onSheetTypeChanged.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSnapperApi
@Composable
fun AccountOffersScreen(
    modalState: ModalBottomSheetState,
    state: ChoiceOfOffersState,
    sheetType: ChoiceOfOfferSheetState,
    applicationId: String,
    isSelectable: Boolean,
    isHighlighted: Boolean,
    openSheet: () -> Unit,
    closeSheet: () -> Unit,
    onSheetTypeChanged: (ChoiceOfOfferSheetState) -> Unit,
    onDownloadDocument: (String, String) -> Unit,
    onContinue: (page: Int) -> Unit,
    topBar: @Composable () -> Unit,
    navigateBack: () -> Unit,
) {
    // The sheet's retry action reuses onDownloadDocument, so a retry repeats the download with the
    // same two string arguments.
    ModalBottomSheetLayout(
        sheetContent = {
            AccountOfferSheetContent(
                sheetState = sheetType,
                applicationId = applicationId,
                closeSheet = closeSheet,
                onRetry = onDownloadDocument
            )
        },
        sheetState = modalState,
        sheetShape = Shapes.roundedShape,
        sheetElevation = BFBTheme.dimens.bottomSheetElevation,
    ) {
        // Only the bottom inset from innerPadding is applied to the Box, and the whole content,
        // pager included, scrolls vertically inside it.
        Scaffold(
            modifier = Modifier.background(BFBTheme.colors.aliceBlue, RectangleShape),
            topBar = topBar,
            bottomBar = {}
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(bottom = innerPadding.calculateBottomPadding())
                    .verticalScroll(rememberScrollState())
            ) {
                // The page index passed to onOfferSelected is ignored. Only a BASIC offer changes
                // anything here, and any other type leaves the sheet type as it is.
                AccountOffersContent(
                    state = state,
                    isSelectable = isSelectable,
                    isHighlighted = isHighlighted,
                    onOfferSelected = { _, offer ->
                        if (offer.type == OfferTypeUIModel.BASIC) {
                            // Reaching a BASIC page resets the sheet type to None without opening
                            // or closing the sheet.
                            onSheetTypeChanged(ChoiceOfOfferSheetState.None)
                        }
                    },
                    onPageSelected = onContinue,
                    onDownloadDocument = onDownloadDocument,
                    onSheetTypeChanged = {
                        onSheetTypeChanged(it)
                        openSheet()
                    },
                    onClose = navigateBack,
                )
            }
        }
    }
}

/**
 * Renders nothing unless the state is ChoiceOfOffersSuccess. Other states leave this composable
 * empty.
 */
@ExperimentalFoundationApi
@Composable
fun AccountOffersContent(
    state: ChoiceOfOffersState,
    isSelectable: Boolean,
    isHighlighted: Boolean,
    onOfferSelected: (Int, ChoiceOfOfferUIModel) -> Unit,
    onPageSelected: (page: Int) -> Unit,
    onDownloadDocument: (String, String) -> Unit,
    onSheetTypeChanged: (ChoiceOfOfferSheetState) -> Unit,
    onClose: () -> Unit,
) {
    if (state is ChoiceOfOffersState.ChoiceOfOffersSuccess) {
        // The loading overlay stays visible for as long as the success state reports
        // loadingDocument.
        LoadingView(visible = state.loadingDocument)
        // The page count is read lazily from the list size. The list must not be empty: with zero
        // offers currentPage is 0, and the lookup below throws.
        val pagerState = rememberPagerState {
            state.choiceOfOffers.size
        }
        // Reading currentPage during composition makes this composable recompose on each settled
        // page change, which refreshes the title and details.
        var selectedChoiceOfOffer = state.choiceOfOffers[pagerState.currentPage]

        // Keyed on pagerState, so one collector runs per pager state. snapshotFlow emits the first
        // page at launch and then only distinct page values, so onOfferSelected fires for page 0
        // when the screen first appears.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { currentPage ->
                onOfferSelected(currentPage, state.choiceOfOffers[currentPage])
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The CHOICE context uses the large title style. Every other context uses the medium one.
            val titleStyle =
                if (selectedChoiceOfOffer.screenContext == ScreenContext.CHOICE) BFBTheme.typography.titleLarge else BFBTheme.typography.titleMedium
            // The CHOICE context always uses the registration title, whatever the flags say.
            // Otherwise the four combinations of isCurrentOffer and isRecommended each pick a
            // template filled with the offer name. For example, a non-current, non-recommended
            // offer gets the downgrade title.
            val title: String =
                if (selectedChoiceOfOffer.screenContext == ScreenContext.CHOICE) {
                    stringResource(id = R.string.choice_of_offer_registration_title)
                } else if (selectedChoiceOfOffer.isCurrentOffer && selectedChoiceOfOffer.isRecommended) {
                    stringResource(
                        id = R.string.change_offer_current_is_recommended_offer_title,
                         selectedChoiceOfOffer.name)
                } else if (selectedChoiceOfOffer.isCurrentOffer && !selectedChoiceOfOffer.isRecommended) {
                    stringResource(
                        id = R.string.change_offer_current_is_non_recommended_offer_title,
                         selectedChoiceOfOffer.name)
                } else if (!selectedChoiceOfOffer.isCurrentOffer && selectedChoiceOfOffer.isRecommended) {
                    stringResource(
                        id = R.string.change_offer_recommended_offer_when_upgrade,
                        selectedChoiceOfOffer.name)
                } else {
                    stringResource(
                        id = R.string.change_offer_non_recommended_offer_when_downgrade_title,
                         selectedChoiceOfOffer.name)
                }
            // The same dimension is used for the top padding and the horizontal padding.
            Text(
                text = title,
                color = BFBTheme.colors.trout,
                style = titleStyle,
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.horizontalPadding)
                    .padding(horizontal = BFBTheme.dimens.horizontalPadding)
            )

            // The horizontal content padding leaves the edges of the neighbouring pages visible
            // beside the current one.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = BFBTheme.dimens.extraLarge),
                modifier = Modifier.padding(top = BFBTheme.dimens.horizontalPadding)
            ) { index ->
                selectedChoiceOfOffer = state.choiceOfOffers[index]
                CarouselContent(
                    modifier = Modifier
                        .graphicsLayer {
                            // The offset is this page's distance from the scroll position.
                            // Example: currentPage 1, index 2, fraction 0.25 gives |(1 − 2) +
                            // 0.25| = 0.75, so the scale is lerp(0.8, 1, 0.25) = 0.85. A page
                            // centred at fraction 0 scales to 1, and pages one or more away are
                            // clamped to 0.8.
                            val pageOffset =
                                ((pagerState.currentPage - index) + pagerState.currentPageOffsetFraction).absoluteValue
                            val scale = lerp(0.8f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                            // The state is read inside the graphicsLayer block, so swiping updates
                            // the scale in the layer without recomposing the page.
                            scaleX = scale
                            scaleY = scale
                        },
                    model = selectedChoiceOfOffer
                )
            }

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The count and the selected index come from the same list and pagerState as the
                // pager, so the dots stay in step with the swipes.
                PageIndicator(
                    modifier = Modifier.padding(BFBTheme.dimens.horizontalPadding),
                    count = state.choiceOfOffers.size,
                    selectedIndex = pagerState.currentPage,
                    inverted = false
                )
            }

            // onContinue reads currentPage when tapped, so the caller gets the page visible at
            // that moment. isSelectable controls the download option and isHighlighted controls
            // the promotion. openSheet here is the adapted callback, which in AccountOffersScreen
            // also opens the sheet.
            PageOfferContent(
                modifier = Modifier.padding(horizontal = BFBTheme.dimens.horizontalPadding),
                offer = selectedChoiceOfOffer,
                showDownload = isSelectable,
                showPromotion = isHighlighted,
                screenContext = selectedChoiceOfOffer.screenContext,
                openSheet = onSheetTypeChanged,
                onDownloadDocument = onDownloadDocument,
                onContinue = { onPageSelected(pagerState.currentPage) },
                navigateBack = onClose
            )
        }
    }
}

/**
 * Draws one carousel page: an illustration with an optional badge in its top-end corner, then the
 * offer name and its price block.
 */
@Composable
fun CarouselContent(
    modifier: Modifier = Modifier,
    model: ChoiceOfOfferUIModel
) {
    val arrangement = Arrangement.Top
    Column(
        modifier = modifier,
        verticalArrangement = arrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            // contentDescription is null, so accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(id = offerIllustrationRes(model)),
                modifier = Modifier.padding(
                    start = BFBTheme.dimens.extraLarge,
                    top = BFBTheme.dimens.headerTopPadding,
                    end = BFBTheme.dimens.extraLarge,
                    bottom = BFBTheme.dimens.horizontalPadding
                ),
                contentDescription = null
            )
            // Badge rules: a recommended offer in the CHOICE context gets the recommended label,
            // and the current offer in the CHANGE context gets the current-offer label. Any other
            // combination shows no badge, and at most one badge is ever shown.
            if (model.isRecommended && model.screenContext == ScreenContext.CHOICE) {
                Badge(
                    modifier = Modifier.align(Alignment.TopEnd),
                    badgeType = BadgeType.SUCCESS,
                    text = stringResource(id = R.string.choice_of_offer_recommended_text)
                )
            } else if (model.screenContext == ScreenContext.CHANGE && model.isCurrentOffer) {
                Badge(
                    modifier = Modifier.align(Alignment.TopEnd),
                    badgeType = BadgeType.SUCCESS,
                    text = stringResource(id = R.string.current_offer)
                )
            }
        }
        Text(
            text = model.name,
            color = BFBTheme.colors.trout,
            style = BFBTheme.typography.title
        )

        // The whole model is passed so the price block can pick the fields it needs.
        PromotionalOfferPrice(offer = model)
    }
}

/**
 * Maps each offer type to its card illustration. The when is used as an expression, so it must
 * cover every OfferTypeUIModel value, and adding a type requires a new branch here.
 */
@Composable
fun offerIllustrationRes(offer: ChoiceOfOfferUIModel): Int {
    return when (offer.type) {
        OfferTypeUIModel.BOOST -> R.drawable.illustration_card_bforzen_physique
        OfferTypeUIModel.BASIC -> R.drawable.illustration_card_bforbasic_physique
    }
}

/**
 * Preview with a recommended BOOST offer in the CHOICE context and a BASIC offer that relies on
 * the model's default values for the fields it omits.
 */
@Suppress("BooleanLiteralArgument")
@Preview(showBackground = true)
@Composable
fun ChoiceOfOffersScreenPreview() {

    // The state is remembered so it survives recomposition. Nothing in the preview writes to it.
    val state = remember {
        mutableStateOf<ChoiceOfOffersState>(
            ChoiceOfOffersState.ChoiceOfOffersSuccess(
                choiceOfOffers = listOf(
                    ChoiceOfOfferUIModel(
                        screenContext = ScreenContext.CHOICE,
                        name = "Boost",
                        price = "0,00€ pendant 6 mois",
                        shortDescription = "6 mois gratuits + 80 euros offerts !",
                        promotionalPriceDescription = "Pour profiter des 6 mois gratuits, il vous suffit d’ouvrir votre compte Acme et de le garder pendant au moins 6 mois. Le prix sera ensuite de 4 € par mois. Pour profiter des 80 € offerts, votre compte doit rester ouvert 12 mois minimum.",
                        promotionalPrice = null,
                        promotionalPriceTitle = null,
                        promotionalPriceCta = null,
                        promotionalPriceLink = null,
                        isRecommended = true,
                        isCurrentOffer = false,
                        type = OfferTypeUIModel.BOOST,
                        advantages = Advantages.Simple(
                            advantageList = listOf(
                                AdvantageUIModel(
                                    icon = R.drawable.ic_shield,
                                    title = R.string.insurance_advantage_title,
                                    subTitle = R.string.insurance_advantage_subtitle
                                ),
                                AdvantageUIModel(
                                    icon = R.drawable.ic_flash,
                                    title = R.string.real_time_operations_advantage_title,
                                    subTitle = R.string.real_time_operations_advantage_subtitle
                                ),
                                AdvantageUIModel(
                                    icon = R.drawable.ic_squared_task,
                                    title = R.string.annual_summary_advantage_title,
                                    subTitle = R.string.annual_summary_advantage_subtitle
                                ),
                                AdvantageUIModel(
                                    icon = R.drawable.ic_instant_payment_black,
                                    title = R.string.real_time_transfers_advantage_title,
                                    subTitle = R.string.real_time_transfers_advantage_subtitle
                                ),
                            )
                        ),
                    ),
                    ChoiceOfOfferUIModel(
                        name = "Basic",
                        promotionalPriceDescription = null,
                        isRecommended = false,
                        type = OfferTypeUIModel.BASIC,
                        advantages = Advantages.Simple(
                            advantageList = listOf(
                                AdvantageUIModel(
                                    icon = R.drawable.ic_shield,
                                    title = R.string.insurance_advantage_title,
                                    subTitle = R.string.insurance_advantage_subtitle
                                )
                            )
                        ),
                    )
                ),
                loadingDocument = false
            )
        )
    }

    // The sheet starts hidden, and skipHalfExpanded makes it open straight to full height.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val choiceOfOfferState = state.value

    // Every callback is a no-op and applicationId is empty, so the preview only renders the
    // layout; interactions have no effect.
    AccountOffersScreen(
        state = choiceOfOfferState,
        modalState = modalSheetState,
        sheetType = ChoiceOfOfferSheetState.None,
        applicationId = "",
        isSelectable = true,
        isHighlighted = true,
        openSheet = {},
        closeSheet = {},
        onSheetTypeChanged = {},
        onDownloadDocument = { _, _ -> },
        onContinue = {},
        topBar = {},
        navigateBack = {}
    )
}
