/*
 * Shows a screen that asks the user to confirm blocking a payment card, with the card face, a
 * title, a description and a confirm button. Pressing the button calls the view model's blockCard
 * with the card id from its args and turns on a loading overlay. The view model's state is
 * observed, and once it reports Success or Error the overlay is turned off and a result view is
 * shown. System back, the top bar back icon and the result view's back action all go through one
 * navBack lambda, which returns to the card main screen with the current card id. The remembered
 * progressDialog flag is shared between the button handler and HandleTreatmentResult.
 */
package com.webank.ui.card.block.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.facecard.ActivatedCard
import com.webank.design_system.component.card.facecard.offerPainter
import com.webank.design_system.component.card.facecard.offerTextColor
import com.webank.design_system.component.card.facecard.visaLogoPainter
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.treatmentresult.DataTreatmentResult
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import com.webank.ui.card.treatmentresult.GoToTreatmentResultView

@Composable
fun BlockCardScreen(
    returnToCardMainScreen: (cardId: String) -> Unit
) {
    // Gets the view model through Hilt and hands it to the overload below, which can also be
    // called with a view model passed in directly.
    val viewModel: BlockCardViewModel = hiltViewModel()
    BlockCardScreen(viewModel, returnToCardMainScreen)
}

@Composable
fun BlockCardScreen(
    viewModel: BlockCardViewModel,
    returnToCardMainScreen: (cardId: String) -> Unit
) {
    // Remembered across recompositions; it is set to true by the button press and set back to
    // false only by HandleTreatmentResult.
    val progressDialog = remember { mutableStateOf(false) }
    LoadingView(visible = progressDialog.value)
    // navBack reads argsState.value when it runs, so it always passes the card id current at that
    // moment.
    val argsState = viewModel.args.collectAsState()
    val navBack = { returnToCardMainScreen(argsState.value.cardId) }

    // Catches system back so it also leads to the card main screen with the card id.
    BackHandler {
        navBack()
    }

    // The content lambda's blockCard first starts the request with the current card id and then
    // raises the overlay; DefaultContent gets the card number, physical flag and offer from the
    // same args.
    Scaffold(
        topBar = { TopBarWithConfig(topBarConfig = topBar { navBack() }) },
        content = { paddingValues ->
            val blockCard = { viewModel.blockCard(argsState.value.cardId); progressDialog.value = true }
            DefaultContent(
                modifier = Modifier
                    .background(BFBTheme.colors.background, RectangleShape)
                    .padding(paddingValues),
                panNumber = argsState.value.panNumber,
                isPhysical = argsState.value.isPhysical,
                cardOffer = argsState.value.cardOffer,
                onClick = blockCard
            )
        }
    )

    // Collected with lifecycle awareness, so new states are only picked up while the lifecycle is
    // at least started.
    val blockedCardState = viewModel.state.collectAsStateWithLifecycle().value
    HandleTreatmentResult(blockedCardState, { navBack() }, progressDialog)
}

/**
 * Turns the view model's state into UI. Success and Error both clear the overlay and show a result
 * view whose back action is postTreatment, and Error also shows a snackbar. Loading and any other
 * state draw nothing.
 */
@Composable
fun HandleTreatmentResult(
    blockedCardStateValue: TreatmentByCardState,
    postTreatment: () -> Unit,
    showProgress: MutableState<Boolean>
) {
    when (blockedCardStateValue) {
        is TreatmentByCardState.Success -> {
            // Clears the overlay that was raised when the button was pressed.
            showProgress.value = false
            // When the state's virtualCard flag is true, the result view gets the virtual-card
            // detail string; when it is false, details stays null and no detail line is shown.
            val isPhysical = blockedCardStateValue.virtualCard
            GoToTreatmentResultView(
                DataTreatmentResult(
                    image = R.drawable.ic_accepted,
                    title = R.string.opposition_card_ok_title,
                    details = if (isPhysical) R.string.opposition_virtual_card_result_detail else null
                ),
                navigateBack = postTreatment
            )
        }

        is TreatmentByCardState.Error -> {
            showProgress.value = false
            GoToTreatmentResultView(
                DataTreatmentResult(
                    image = R.drawable.ic_big_error,
                    title = R.string.opposition_card_nok_title, details = null
                ),
                navigateBack = postTreatment
            )
            // Composed next to the result view and shows the error details text carried by the
            // state.
            ErrorSnackBar(text = blockedCardStateValue.details)
        }

        // Leaves the overlay as it is, so it stays visible until Success or Error arrives.
        TreatmentByCardState.Loading -> {}
        else -> {}
    }
}

/**
 * Lays out a Box holding a scrollable column with the card face, title and description, plus a
 * primary button at the bottom centre; onClick is the screen's only action.
 */
@Composable
private fun DefaultContent(
    modifier: Modifier,
    panNumber: String,
    isPhysical: Boolean,
    cardOffer: CardOffer,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.top)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = BFBTheme.dimens.horizontalPadding)
                .verticalScroll(rememberScrollState())
                .background(BFBTheme.colors.surface, RectangleShape),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The painter, Visa logo and text colour are all derived from the same cardOffer, and
            // the card number is shown as the label.
            ActivatedCard(
                modifier = Modifier,
                offerPainter = offerPainter(cardOffer),
                offer = cardOffer,
                label = panNumber,
                isPhysical = isPhysical,
                visaLogoPainter = visaLogoPainter(cardOffer),
                textColor = offerTextColor(cardOffer)
            )
            Spacer(modifier = Modifier.height(BFBTheme.dimens.cardSpacing))
            BlockCardTitle(
                modifier = Modifier.padding(
                    start = BFBTheme.dimens.titlePadding,
                    top = BFBTheme.dimens.titlePadding,
                    end = BFBTheme.dimens.titlePadding
                )
            )
            BlockCardDescription(modifier = Modifier.padding(top = BFBTheme.dimens.descriptionPadding))
            Spacer(modifier = Modifier.weight(1f, fill = true))
        }
        // Declared after the Column in the same Box, so the button is drawn on top of the column's
        // content and anchored to the bottom centre.
        PrimaryButton(
            text = stringResource(R.string.opposition_card_button),
            modifier = modifier
                .wrapContentSize(Alignment.BottomCenter)
                .padding(BFBTheme.dimens.horizontalPadding)
                .align(Alignment.BottomCenter)
        ) {
            onClick()
        }
    }
}

/**
 * Appends the caller's modifier to an empty one. Because color is given explicitly, the text uses
 * onSurface, and the textPrimary colour in the copied style applies only where no color is passed.
 */
@Composable
fun BlockCardTitle(modifier: Modifier) =
    Text(
        text = stringResource(R.string.opposition_card_title),
        modifier = Modifier
            .then(modifier),
        color = BFBTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.title.copy(color = BFBTheme.colors.textPrimary)
    )

/**
 * Centred body text; the caller's modifier supplies its padding.
 */
@Composable
fun BlockCardDescription(modifier: Modifier) =
    Text(
        modifier = Modifier
            .then(modifier),
        text = stringResource(R.string.opposition_card_description),
        color = BFBTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = BFBTheme.typography.body
    )

/**
 * Resolves the title string through the current context during composition, and the back icon's
 * action calls onBackPressed.
 */
@Composable
private fun topBar(onBackPressed: () -> Unit) =
    TopBarConfig(
        title = LocalContext.current.getString(R.string.card_menu_action_opposition),
        style = TopBarStyle.CENTRED_TITLE,
        navigationAction = TopBarAction(R.drawable.ic_back_white) { onBackPressed() },
        backgroundColor = BFBTheme.colors.primary,
        contentColor = BFBTheme.colors.onSurface,
    )

/**
 * Previews the top bar, title and description with a no-op back action, without any view model or
 * card data.
 */
@Preview
@Composable
private fun BlockCardScreenPreview() {
    Scaffold(
        topBar = { TopBarWithConfig(topBarConfig = topBar {}) },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                BlockCardTitle(modifier = Modifier)
                BlockCardDescription(modifier = Modifier)
            }
        }
    )
}

/**
 * Unlike BlockCardTitle, this preview uses start alignment and keeps the title style without the
 * textPrimary override.
 */
@Preview
@Composable
private fun BlockCardTitlePreview() {
    Text(
        text = stringResource(R.string.opposition_card_title),
        color = BFBTheme.colors.onSurface,
        textAlign = TextAlign.Start,
        style = BFBTheme.typography.title
    )
}

/**
 * Same as BlockCardDescription's text but aligned to the start instead of centred.
 */
@Preview
@Composable
private fun BlockCardDescriptionPreview() {
    Text(
        text = stringResource(R.string.opposition_card_description),
        color = BFBTheme.colors.onSurface,
        textAlign = TextAlign.Start,
        style = BFBTheme.typography.body
    )
}
