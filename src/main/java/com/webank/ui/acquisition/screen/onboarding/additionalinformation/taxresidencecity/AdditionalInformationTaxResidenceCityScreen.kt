/*
 * Shows the onboarding step where the user gives a city for each tax residence, backed by a Hilt
 * view model that exposes a UI model and a UI state as flows. On first composition the view model
 * is seeded from the residences passed in, and then the collected state picks what to draw. In the
 * Idle state, a hidden modal sheet with a commune search wraps the form. Losing focus in the form
 * is wired to ShowSheetAction. Picking a commune closes the sheet and stores its name as a city,
 * while text typed into the form updates the city of the matching residence.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.DynamicDataPicker
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.repo.acquisition.geogov.models.Commune
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence

@ExperimentalMaterialApi
@OptIn(
    ExperimentalComposeUiApi::class, ExperimentalTextApi::class,
)
@Composable
fun AdditionalInformationTaxResidenceCityScreen(
    model: AdditionalInformationTaxResidenceCityViewModel = hiltViewModel(),
    allTaxResidence: List<TaxResidence>,
    selectedTaxResidences: List<TaxResidenceCountry>,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onError: (Exception) -> Unit,
    onContinue: (List<TaxResidence>) -> Unit,
) {

    // The key is a constant, so the initializer runs once each time the screen enters composition.
    // It does not run again on recomposition, nor when the list arguments change.
    LaunchedEffect(true) {
        TaxResidenceCityInitializer(model, allTaxResidence, selectedTaxResidences)()
    }

    // This is shared by the system back handler and the top bar back button, so both log the same
    // back event before navigating.
    val onNavigateBack: () -> Unit = {
        model.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionInformationScreenTag.FiscalResidencesCity
        )
        navigateBack()
    }

    // Search coroutines belong to this composition and are cancelled when the screen leaves it.
    // Each query starts a new coroutine, and this code does not cancel the earlier ones.
    val searchScope = rememberCoroutineScope()
    // Reading value during composition makes each new UI model or state emission recompose the
    // screen.
    val uiModel = model.uiModel.collectAsStateWithLifecycle().value
    val uiState = model.uiState.collectAsStateWithLifecycle().value

    // Only Idle draws anything. Failure draws nothing and only reports the error, and every other
    // state leaves the screen empty.
    when (uiState) {
        TaxResidenceCityUiState.Idle -> {
            // A commune picked from the sheet is always stored against Country.FRANCE, while typed
            // text uses the residence's own country. onDismiss is the form's continue action: it
            // logs the continue event and then hands on the tax residences from the UI model read
            // in this composition.
            ModalCityBottomSheet(
                taxResidences = uiModel.taxResidences,
                searchedCommunes = uiModel.searchedCommunes,
                onSearchCommune = { query -> searchScope.launch { model.searchCommuneByName(query) } },
                onCityChanged = { city -> model.updateCity(
                    country = Country.FRANCE,
                    city = city
                ) },
                isValidInformation = uiModel.isValidInformation,
                onTaxResidenceCityChanged = { city, taxResidence -> model.updateCity(
                    country = taxResidence.country,
                    city = city
                ) },
                onBack = onNavigateBack,
                onNext = onNavigateToClientService,
                onDismiss = {
                    model.analyticsTracker.trackEvent(AdditionalInformationEventTag.AddFiscalResidenceCityContinue)
                    onContinue(uiModel.taxResidences)
                }
            )
        }
        is TaxResidenceCityUiState.Failure -> {
            // Keying on the error fires onError once per distinct error, not on every
            // recomposition while the state stays Failure.
            LaunchedEffect((uiState as TaxResidenceCityUiState.Failure).error) {
                onError((uiState as TaxResidenceCityUiState.Failure).error)
            }
        }
        else -> {}
    }
}

/**
 * Hosts the form inside a modal bottom sheet. skipHalfExpanded leaves the sheet only hidden or
 * fully expanded, and it starts hidden.
 */
@ExperimentalMaterialApi
@OptIn(
    ExperimentalComposeUiApi::class, ExperimentalTextApi::class,
)
@Composable
private fun ModalCityBottomSheet(
    taxResidences : List<TaxResidence>,
    searchedCommunes: List<Commune>,
    onSearchCommune: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    isValidInformation: Boolean,
    onTaxResidenceCityChanged: (String, TaxResidence) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onDismiss: () -> Unit,
) {
    /* Handle back */
    BackHandler(onBack = onBack)

    /* Handle modal bottom sheet */
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // sheetState.hide() is a suspend call, so closing the sheet from a click callback needs a
    // scope.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same requester survives recomposition. The form and ShowSheetAction both
    // get this instance.
    val focusRequester = remember { FocusRequester() }

    // imePadding keeps the sheet content above the soft keyboard.
    ModalBottomSheetLayout(
        sheetContent = {
            CitySelectionSheet(
                isVisible = sheetState.isVisible,
                closeSheet = { coroutineScope.launch { sheetState.hide() } },
                searchCommuneByName = onSearchCommune,
                updateSelectedItems = { onCityChanged(it.name) },
                searchResponseList = searchedCommunes
            )
        },
        modifier = Modifier.imePadding(),
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation,
    ) {
        // TopBarContent returns something that is invoked right away to emit the bar.
        Scaffold(
            topBar = {
                TopBarContent(
                    onBack = onBack,
                    onNext = onNext,
                )()
            },
            bottomBar = {}
        ) {
            // The form's continue button triggers onDismiss from the caller, which logs and
            // forwards the residences.
            DefaultContent(
                focusRequester = focusRequester,
                onContinue = onDismiss,
                onFocusLost = ShowSheetAction(coroutineScope, sheetState, focusRequester),
                taxResidences = taxResidences,
                onCityTextChanged = onTaxResidenceCityChanged,
                enabled = isValidInformation
            )
        }
    }
}

/**
 * The sheet's search body has a title, a dismiss that hides the keyboard and closes the sheet, and
 * a picker fed by the caller's search results.
 */
@Composable
fun CitySelectionSheet(
    isVisible: Boolean,
    closeSheet: () -> Unit,
    searchCommuneByName: (String) -> Unit,
    updateSelectedItems: (Commune) -> Unit,
    searchResponseList: List<Commune>
) {
    // The controller can be null, hence the safe call when dismissing.
    val controller = LocalSoftwareKeyboardController.current
    TitleBottomSheetContainer(
        title = stringResource(id = R.string.additional_information_tax_residence_city_screen_add_tax_residence_city_search_title),
        onDismiss = {
            controller?.hide()
            closeSheet.invoke()
        },
    ) {
        Box(modifier = Modifier.navigationBarsPadding().imePadding()) {
            // Autofocus follows the sheet's visibility. On selection the sheet starts closing
            // before the chosen commune is reported.
            DynamicDataPicker(
                modifier = Modifier.heightIn(min = 200.dp).padding(top = BFBTheme.dimens.pickerTopPadding),
                autoFocus = isVisible,
                onItemSelected = { commune: Commune, _ ->
                    closeSheet()
                    updateSelectedItems.invoke(commune)
                },
                onQueryChanged = searchCommuneByName,
                items = searchResponseList,
            )
        }
    }
}

/**
 * Wraps the form body in a full-size padded surface and passes every callback and value through
 * unchanged.
 */
@Composable
private fun DefaultContent(
    focusRequester: FocusRequester,
    onContinue: () -> Unit,
    onFocusLost: () -> Unit,
    taxResidences: List<TaxResidence>,
    onCityTextChanged: (String, TaxResidence) -> Unit,
    enabled: Boolean,
) {
    // Created here so the scroll position lasts across recompositions of the body.
    val scrollState = rememberScrollState()

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.dimens.contentPadding),
        color = BFBTheme.colors.background,
    ) {
        DefaultContentBody(
            scrollState = scrollState,
            enabled = enabled,
            onContinue = onContinue,
            taxResidences = taxResidences,
            focusRequester = focusRequester,
            onFocusLost = onFocusLost,
            onCityTextChanged = onCityTextChanged
        )
    }
}
