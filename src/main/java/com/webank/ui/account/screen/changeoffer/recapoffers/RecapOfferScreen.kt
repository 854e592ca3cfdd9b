/*
 * Renders a recap of an offer change: cards for the current and new offer, a checkbox for
 * immediate activation, and a continue button. RecapOfferScreen collects the view model's state
 * and passes it down to the stateless RecapOfferContent. Checkbox changes and dialog answers both
 * go to viewModel.updateActivation. Pressing continue while activation is Undefined opens
 * RecapDialog instead of continuing; otherwise onContinue receives both offers and whether
 * activation is immediate. The top bar wires back navigation and a chat action that connects the
 * view model's live chat.
 */
package com.webank.ui.account.screen.changeoffer.recapoffers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.display.SelectionContent
import com.webank.design_system.component.selection.CheckBoxText
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.OfferType

/**
 * Only BFORZEN selects the zen texts and the boost illustration; every other OfferType value falls
 * into the else branches and is shown with the basic title, amount and image.
 */
@Composable
fun OfferContainer(type: OfferType) {
    SelectionContent(
        modifier = Modifier.fillMaxWidth().padding(top = BFBTheme.dimens.cardTopPadding),
        title =
            if (type == OfferType.BFORZEN) {
                stringResource(R.string.offer_recap_change_offer_zen)
            } else {
                stringResource(R.string.offer_recap_change_offer_basic)
            },
        subtitle =
            if (type == OfferType.BFORZEN) {
                stringResource(R.string.offer_recap_change_amount_zen)
            } else {
                stringResource(R.string.offer_recap_change_amount_basic)
            },
        leadingContent = {
            Image(
                painter = if (type == OfferType.BFORZEN) painterResource(R.drawable.illustration_card_boost_medium) else painterResource(R.drawable.illustration_card_basic_medium),
                contentDescription = null,
                modifier = Modifier.size(BFBTheme.dimens.illustrationWidth, BFBTheme.dimens.illustrationHeight),
            )
        },
    )
}

@Composable
fun RecapOfferScreen(
    viewModel: RecapOfferViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinue: (OfferType, OfferType, Boolean) -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new emission
    // recomposes the whole screen with fresh offers and activation status.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Dialog visibility lives here in composition state, not in the view model, so only this
    // composable opens and closes it.
    var showDialog by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopBar(
                title = LocalContext.current.getString(R.string.offer_recap_change_screen_title),
                onBack = navigateBack,
            ) { viewModel.liveChat.connect() }
        },
    ) { scaffoldPadding ->
        Box(
            modifier =
                Modifier.padding(
                    bottom =
                        scaffoldPadding.calculateBottomPadding(),
                ),
        ) {
            // The continue callback reads uiState when clicked, so it passes the offers and status
            // of the latest collected state; the third argument is true only for
            // ActivatedImmediately and false for any other status.
            RecapOfferContent(
                currentOffer = uiState.currentOffer,
                newOffer = uiState.newOffer,
                activationState = uiState.activationStatus,
                onActivate = {
                    onContinue(
                        uiState.currentOffer,
                        uiState.newOffer,
                        uiState.activationStatus == OfferActivationState.ActivatedImmediately,
                    )
                },
                onActivationChange = viewModel::updateActivation,
                onUndefined = { showDialog = true },
            )

            // The dialog is drawn inside the Box above the content while the flag is set.
            if (showDialog) {
                RecapDialog { result ->
                    viewModel.updateActivation(result)
                    // The flag is cleared after the answer is forwarded, whichever button was
                    // pressed, so each dialog reports exactly one result before closing.
                    showDialog = false
                }
            }
        }
    }
}

@Composable
fun RecapDialog(onResult: (Boolean) -> Unit) {
    // Confirm reports true and dismiss reports false. Both results go to the same update the
    // checkbox uses.
    BaseDialog(
        confirmButton =
            DialogButton(
                text = stringResource(R.string.offer_recap_dialog_button_confirm),
                onClick = { onResult(true) },
            ),
        dismissButton =
            DialogButton(
                text = stringResource(R.string.offer_recap_dialog_button_dismiss),
                onClick = { onResult(false) },
            ),
        title = stringResource(R.string.offer_recap_dialog_title),
        message = stringResource(R.string.offer_recap_dialog_message),
    )
}

/**
 * Holds no state of its own: everything it shows comes from its parameters, and every user action
 * is reported through the three callbacks.
 */
@Composable
fun RecapOfferContent(
    currentOffer: OfferType,
    newOffer: OfferType,
    activationState: OfferActivationState,
    onActivate: () -> Unit,
    onActivationChange: (Boolean) -> Unit,
    onUndefined: () -> Unit,
) {
    Column(
        modifier =
            Modifier.padding(horizontal = BFBTheme.dimens.horizontalMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only this inner column scrolls, in the height that the primary button leaves it, so long
        // content cannot push the button out of reach; the button sits at the bottom.
        Column(
            modifier =
                Modifier
                    .padding(top = BFBTheme.dimens.sectionSpacing)
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.offer_recap_change_content_title),
                style = BFBTheme.typography.contentTitle,
                color = BFBTheme.colors.textPrimary(),
            )
            Spacer(Modifier.height(BFBTheme.dimens.sectionSpacing))
            Text(
                text = stringResource(R.string.offer_recap_change_actual_offer),
                style = BFBTheme.typography.sectionLabel,
                color = BFBTheme.colors.textPrimary(),
            )
            OfferContainer(currentOffer)
            Spacer(Modifier.height(BFBTheme.dimens.sectionSpacing))
            Text(
                text = stringResource(R.string.offer_recap_change_new_offer),
                style = BFBTheme.typography.sectionLabel,
                color = BFBTheme.colors.textPrimary(),
            )
            OfferContainer(newOffer)
            Spacer(Modifier.height(BFBTheme.dimens.sectionSpacing))
            Text(
                text = stringResource(R.string.offer_recap_change_active_now_title),
                style = BFBTheme.typography.sectionLabel,
                color = BFBTheme.colors.textPrimary(),
            )
            Spacer(Modifier.height(BFBTheme.dimens.horizontalMargin))
            // Checked only for ActivatedImmediately, so Undefined and every other status look the
            // same here; this is why the button separately tests for Undefined before continuing.
            CheckBoxText(
                text = stringResource(R.string.offer_recap_change_active_now_content),
                checked = activationState == OfferActivationState.ActivatedImmediately,
                onCheckedChange = onActivationChange,
            )
        }
        // The button sits outside the weighted, scrolling column, so it keeps its place below the
        // content however long the content grows.
        PrimaryButton(
            modifier =
                Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(bottom = BFBTheme.dimens.bottomMargin),
            text = stringResource(R.string.offer_recap_change_button),
            onClick = {
                // Without a chosen activation mode, ask the user first instead of continuing
                if (activationState == OfferActivationState.Undefined) {
                    onUndefined()
                } else {
                    onActivate()
                }
            },
        )
    }
}

/**
 * Shows a back icon and one chat action; the progress indicator is fixed at step 2 of 3, and
 * enabled is false.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    onChat: () -> Unit,
) {
    TopNavWithProgressBar(
        navColor = BFBTheme.colors.topBarColor(),
        title = title,
        action = TopBarBackNavAction(onNavIconClicked = { onBack() }),
        list =
            listOf(
                TopBarAction(iconRes = R.drawable.ic_chat, onNavIconClicked = onChat),
            ),
        progress = 2,
        maxProgress = 3,
        enabled = false,
    )
}

@Composable
fun OfferRecapChangeScreenPreview() {
    // Uses the default view model from hiltViewModel together with no-op navigation and continue
    // callbacks.
    RecapOfferScreen(
        navigateBack = {},
        onContinue = { _, _, _ -> },
    )
}
