/*
 * Shows the offer-change step as an account offers screen with a modal bottom sheet, whose content
 * and visibility can be changed by the view model or by the screen itself. A one-time effect
 * collects sheet events from the view model, stores each as the current sheet type and then opens
 * the sheet. The shared screen can also change the type and open or close the sheet through
 * callbacks. Offer state is collected in a lifecycle-aware way. The chosen index is turned into
 * offer types before it reaches the caller.
 */
package com.webank.ui.account.screen.changeoffer.displayoffers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.common_ui_compose.ui.screens.offer.AccountOffersScreen
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferSheetState
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOffersState
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.OfferType

import dev.chrisbanes.snapper.ExperimentalSnapperApi

import kotlinx.coroutines.launch

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalSnapperApi
fun DisplayOffersScreen(
    model: DisplayOfferViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinue: (selected: OfferType, unselected: OfferType) -> Unit,
) {

    // Remembered across recompositions, so a sheet type set by an event or by the offers screen
    // stays until it is replaced; it starts as None.
    val sheetState: MutableState<ChoiceOfOfferSheetState> =
        remember { mutableStateOf<ChoiceOfOfferSheetState>(ChoiceOfOfferSheetState.None) }

    // With skipHalfExpanded, show() goes straight to expanded, with no half-open state.
    val modalSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // show() and hide() suspend while they animate, so they must run in a coroutine tied to this
    // composition.
    val coroutineScope = rememberCoroutineScope()

    val openBottomSheet: () -> Unit = {
        coroutineScope.launch { modalSheetState.show() }
    }

    val closeBottomSheet: () -> Unit = {
        coroutineScope.launch { modalSheetState.hide() }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        model.sheetEvents.collect {
            // The type is set before the sheet opens, so the sheet shows the matching content as
            // soon as it appears.
            sheetState.value = it
            openBottomSheet()
        }
    }

    val offersState: ChoiceOfOffersState =
        model.offersState.collectAsStateWithLifecycle().value
    val cardTitle: String =
        LocalContext.current.getString(R.string.offer_change_screen_title)
    AccountOffersScreen(
        modalState = modalSheetState,
        state = offersState,
        sheetType = sheetState.value,
        applicationId = model.appConfigValue,
        isSelectable = true,
        isHighlighted = false,

        openSheet = openBottomSheet,
        closeSheet = closeBottomSheet,

        onSheetTypeChanged = { sheetState.value = it },

        onDownloadDocument = { _, _ ->
            model.onDownloadPricingDocument()
        },

        onContinue = { index ->
            val (selected: OfferType, notSelected: OfferType) = when (index) {
                // Index 0 maps to the pair (BFORBASIC, BFORZEN); any other index, including one
                // out of range, maps to the reversed pair.
                0 -> OfferType.BFORBASIC to OfferType.BFORZEN
                else -> OfferType.BFORZEN to OfferType.BFORBASIC
            }
            onContinue(notSelected, selected)
        },

        topBar = {
            TopNavWithProgressBar(
                title = cardTitle,
                action = TopBarBackNavAction(onNavIconClicked = navigateBack),
                list = listOf(
                    TopBarAction(
                        iconRes = R.drawable.ic_chat,
                        onNavIconClicked = model::onLiveChatButtonClicked,
                    )
                ),
                progress = 1,
                maxProgress = 3,
                enabled = false,
                navColor = BFBTheme.colors.background,
            )
        },

        navigateBack = navigateBack,
    )
}
