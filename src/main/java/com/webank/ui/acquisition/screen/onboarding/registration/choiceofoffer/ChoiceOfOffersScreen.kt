/*
 * Shows the account offers screen for registration and connects a Compose UI to
 * RegistrationChoiceOfOffersViewModel. On first composition it records the screen view and, only
 * when the view model holds no offers yet, sets a Loading state and starts the fetch. Documents
 * that arrive on the view model's document stream switch the bottom sheet to a Documents type and
 * open it. Offer state and two rate-document flags are collected with the lifecycle and passed
 * into AccountOffersScreen. Its callbacks write back into the view model's state or launch view
 * model work.
 */
package com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.common_ui_compose.ui.screens.offer.AccountOffersScreen
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOfferSheetState
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOffersState
import com.webank.ui.acquisition.utils.BackButtonHandler
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalSnapperApi
@Composable
fun ChoiceOfOffersScreen(
    viewModel: RegistrationChoiceOfOffersViewModel,
    navigateBack: () -> Unit,
    onContinue: () -> Unit
) {
    // Keyed on Unit, so this runs once each time the screen enters composition. Cached offers skip
    // the fetch and keep the current state. Loading is set before the launch so the UI shows it at
    // once, and viewModelScope lets the fetch outlive this composable.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreen(screenTag = AcquisitionRegistrationScreenTag.AcquisitionChoiceOffer)
        if (viewModel.offers.isEmpty()) {
            viewModel.uiStateFlow.value = ChoiceOfOffersState.Loading
            viewModel.viewModelScope.launch {
                viewModel.getChoiceOfOffers()
            }
        }
    }

    // System back records the back event against this screen before navigating. The top bar's back
    // icon calls navigateBack directly and records no event.
    BackButtonHandler {
        viewModel.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionRegistrationScreenTag.AcquisitionChoiceOffer
        )
        navigateBack.invoke()
    }

    // onContinue is reached only through this event, not directly from AccountOffersScreen's onContinue.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered once per lifecycleOwner, so this holder lets it call the newest
    // onContinue lambda without registering again.
    val currentOnContinue = rememberUpdatedState(onContinue)
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Any?> { currentOnContinue.value.invoke() }
        viewModel.navigationEvent.observe(lifecycleOwner, observer)
        // Removing the observer on dispose stops a second observer from being added when
        // lifecycleOwner changes or the screen re-enters.
        onDispose { viewModel.navigationEvent.removeObserver(observer) }
    }

    // Selects what the bottom sheet shows. It starts as None and changes on document events or
    // through onSheetTypeChanged.
    val offerSheetState = remember { mutableStateOf<ChoiceOfOfferSheetState>(ChoiceOfOfferSheetState.None) }
    // With skipHalfExpanded set, show() goes straight from Hidden to fully expanded.
    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // show() and hide() are suspend calls, so they need this composition-bound scope.
    val sheetScope = rememberCoroutineScope()
    val openDocumentsBottomSheet: () -> Unit =
        {
            sheetScope.launch {
                modalSheetState.show()
            }
        }

    val dismissBottomSheet: () -> Unit =
        {
            sheetScope.launch {
                modalSheetState.hide()
            }
        }

    LaunchedEffect(key1 = Unit) {
        // The sheet type is set before the sheet opens, so it renders the new document's uri and
        // offer name rather than an older type.
        viewModel.documentEvents.asSharedFlow().collect { downloadedDocument ->
            offerSheetState.value = ChoiceOfOfferSheetState.Documents(downloadedDocument.uri, downloadedDocument.offerName)
            openDocumentsBottomSheet.invoke()
        }
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // remember keyed on viewModel builds this eager StateFlow once rather than on every
    // recomposition. The value reads false until the source emits.
    val ratesDocumentEnabled =
        remember(viewModel) {
            viewModel.ratesDocumentEnabled
                .stateIn(
                    scope = viewModel.viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = false
                )
        }.collectAsStateWithLifecycle()

    val ratesDocumentEnabledState =
        remember(viewModel) {
            viewModel.ratesDocumentEnabledState
                .stateIn(
                    scope = viewModel.viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = false
                )
        }.collectAsStateWithLifecycle()

    AccountOffersScreen(
        modalState = modalSheetState,
        state = uiState.value,
        sheetType = offerSheetState.value,
        applicationId = viewModel.configValue,
        isSelectable = ratesDocumentEnabled.value,
        isHighlighted = ratesDocumentEnabledState.value,
        openSheet = openDocumentsBottomSheet,
        closeSheet = dismissBottomSheet,
        onSheetTypeChanged = { offerSheetState.value = it },
        onDownloadDocument = { offerName, _ ->
            (viewModel.uiStateFlow.value as? ChoiceOfOffersState.ChoiceOfOffersSuccess)?.let { choiceOfOffersSuccessState ->
                viewModel.uiStateFlow.value = choiceOfOffersSuccessState.copy(loadingDocument = true)
            }
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io) {
                // The loadingDocument flag is only set when the state is ChoiceOfOffersSuccess;
                // other states are left unchanged. The download itself runs on the IO dispatcher.
                viewModel.downloadDocumentsForOffer(offerName)
            }
        },
        onContinue = {
            viewModel.viewModelScope.launch {
                // Runs in viewModelScope, so the selected-offer update finishes even if the screen
                // leaves composition before it completes.
                viewModel.updateSelectedOffer(it)
            }
        },
        topBar = {
            TopNav(
                title = "",
                backNavAction = TopBarBackNavAction(onNavIconClicked = navigateBack)
            )
        },
        navigateBack = navigateBack
    )
}
