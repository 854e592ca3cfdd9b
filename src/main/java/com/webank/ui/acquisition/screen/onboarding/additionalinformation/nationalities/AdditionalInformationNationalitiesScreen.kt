/*
 * Builds the onboarding step where the applicant declares up to MAX_NATIONALITIES nationalities.
 * The main page shows the chosen countries as flag cards, and a modal bottom sheet offers a
 * searchable list of countries with check boxes. AdditionalInformationNationalitiesScreen reads
 * the view model's uiState, writes selection changes back into mutableUiState, and passes lambdas
 * down through the sheet composable to the page and the sheet body. The sheet body keeps its own
 * working copy of the checks and hands it up only when its Continue button is tapped, and then the
 * sheet hides. A local limit flag in the screen drives the limit snackbar on both the page and the
 * sheet.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.design_system.display.FlagCardList
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.snackbar.InfoSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.ValidatedNationality
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Most nationalities an applicant may declare. */
private const val MAX_NATIONALITIES = 3

/**
 * Lays out the page body. Removing a card hands its Country to onCountrySelected, and the add
 * button opens the sheet through onAddClick.
 */
@Composable
private fun DefaultContentBody(
    countries: List<Country>,
    isLimitReached: Boolean,
    onCountrySelected: (Country) -> Unit,
    onContinue: () -> Unit,
    onAddClick: () -> Unit,
    onSnackbarDismiss: () -> Unit,
    onLimitReached: () -> Unit,
) {
    // Scrollable upper part. Both columns sit in the surrounding Surface, so this one starts at
    // the top and the second is drawn over it at the bottom.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(id = R.string.additional_information_nationalities_screen_title),
            color = BFBTheme.colors.titleText,
            style = BFBTheme.typography.title,
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
            text = stringResource(id = R.string.additional_information_nationalities_screen_body),
            color = BFBTheme.colors.bodyText,
            style = BFBTheme.typography.body,
        )
        // Taps on a card's close icon reach onCountrySelected through the trailing lambda.
        FlagCardList(
            data = countries.map { ValidatedNationality(it, false) },
            transformation = AdditionalInformationNationalitiesCardMapper,
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
        ) { _, nationality ->
            onCountrySelected(nationality.country)
        }
        // Calls onAddClick first, then calls onLimitReached only while isLimitReached is false.
        // DefaultContent passes an empty lambda for onLimitReached.
        GhostButton(
            modifier = Modifier.padding(top = BFBTheme.spacing.buttonSpacing),
            text = stringResource(id = R.string.additional_information_nationalities_screen_add_nationalities),
            leftIcon = R.drawable.ic_plus,
            onClick = {
                onAddClick()
                if (!isLimitReached) onLimitReached()
            },
        )
    }
    // wrapContentSize(Alignment.BottomCenter) lets this column stay smaller than the Surface and
    // pins it to the bottom edge, so Continue stays in place while the cards above scroll.
    Column(
        modifier = Modifier.wrapContentSize(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The limit snackbar fades and expands in only while isLimitReached is true. Its action
        // reports a dismissal through onSnackbarDismiss.
        AnimatedVisibility(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = BFBTheme.spacing.sectionSpacing),
            visible = isLimitReached,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            InfoSnackBar(
                text = stringResource(R.string.additional_information_nationalities_screen_max_residences_error),
                action = onSnackbarDismiss,
            )
        }
        // Continue stays disabled until at least one country is selected. For example, removing
        // the last card disables it again.
        PrimaryButton(
            text = stringResource(id = R.string.common_continue),
            enabled = countries.isNotEmpty(),
            onClick = onContinue,
        )
    }
}

/**
 * Screen entry point. It owns the view model link, the analytics calls and the local limit flag,
 * and it turns sheet and page callbacks into uiState updates.
 */
@ExperimentalTextApi
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@Composable
fun AdditionalInformationNationalitiesScreen(
    model: AdditionalInformationNationalitiesViewModel = hiltViewModel(),
    existingSelectedNationalities: List<String>,
    nationalities: List<Country>,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (List<Country>) -> Unit,
) {
    val viewModel = model

    // The Unit key makes the screen view be tracked once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.trackScreen(screenTag = AcquisitionInformationScreenTag.Nationalities)
    }

    // Runs again whenever either input list changes, so new inputs from the caller reach the view
    // model.
    LaunchedEffect(nationalities, existingSelectedNationalities) {
        updateSelectedNationalities(viewModel, nationalities, existingSelectedNationalities)
    }

    // Sends the back event and then navigates. BackHandler and the top bar both use this lambda,
    // so each back path is tracked the same way.
    val onNavigateBack: () -> Unit = {
        viewModel.analyticsTracker.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionInformationScreenTag.Nationalities
        )
        navigateBack()
    }

    BackHandler(onBack = onNavigateBack)

    // skipHalfExpanded makes show() open the sheet fully instead of stopping at half height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // The local flag is seeded from the view model's flag and seeded again each time that flag
    // changes. Between those changes, the sheet and the snackbar can set it on their own through
    // onMaxReachedChanged and onDismiss.
    var isMaxReached by remember(uiState.isMaxNationalitiesReached) {
        mutableStateOf(uiState.isMaxNationalitiesReached)
    }
    val selectedListNationalities = uiState.selectedNationalities
    val listNationalities = uiState.allNationalities

    // Removing a country drops every entry equal to it and clears the view model's limit flag.
    // Dismissing the page snackbar sends the AddCountry event and clears only the local flag.
    AdditionalInformationNationalitiesSheet(
        sheetState = sheetState,
        onNavigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
        onContinue = {
            uiState.selectedNationalities.forEach {
                // Sends one event per selected country, each carrying the total count. With two
                // countries there are two events, each with size 2.
                viewModel.analyticsTracker.trackEvent(
                    eventTag = AdditionalInformationEventTag.AddCountryContinue(
                        it.alpha2,
                        uiState.selectedNationalities.size
                    ),
                    screenTag = null
                )
            }
            onContinue(uiState.selectedNationalities)
        },
        onNationalitiesSelected = { nationalities ->
            viewModel.mutableUiState.update {
                // The limit flag is derived from the new list. For example, 2 countries give false
                // and 3 give true; that flips the key of isMaxReached, so the snackbar appears.
                it.copy(
                    selectedNationalities = nationalities,
                    isMaxNationalitiesReached = nationalities.size >= MAX_NATIONALITIES
                )
            }
        },
        onCountrySelected = { country ->
            viewModel.mutableUiState.update { state ->
                state.copy(
                    selectedNationalities = state.selectedNationalities.filter { it != country },
                    isMaxNationalitiesReached = false
                )
            }
        },
        onDismiss = {
            viewModel.analyticsTracker.trackEvent(eventTag = AdditionalInformationEventTag.AddCountry, screenTag = null)
            isMaxReached = false
        },
        onMaxReachedChanged = {
            isMaxReached = it
        },
        isVisible = isMaxReached,
        allNationalities = listNationalities,
        selectedNationalities = selectedListNationalities
    )
}

/**
 * Joins the bottom sheet and the page. show and hide drive sheetState, and the page's add button
 * opens the sheet.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
@ExperimentalTextApi
fun AdditionalInformationNationalitiesSheet(
    sheetState: ModalBottomSheetState,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onNationalitiesSelected: (List<Country>) -> Unit,
    onCountrySelected: (Country) -> Unit,
    onDismiss: () -> Unit,
    isVisible: Boolean,
    allNationalities: List<Country>,
    onMaxReachedChanged: (Boolean) -> Unit,
    selectedNationalities: List<Country>
) {
    // show and hide use this scope because sheetState.show() and hide() are suspend functions and
    // cannot run directly inside click lambdas.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    val show: () -> Unit = { scope.launch { sheetState.show() } }
    // Before closing, hide sets the limit flag to whether the selection passed in holds exactly
    // MAX_NATIONALITIES countries. For example, 3 countries leave the snackbar showing, and 2
    // clear it.
    val hide: () -> Unit = {
        onMaxReachedChanged(selectedNationalities.size == MAX_NATIONALITIES)
        scope.launch { sheetState.hide() }
    }

    // Started once, with the Unit key, for as long as this composable stays in composition.
    LaunchedEffect(Unit) { observeSheetHidden(sheetState, scope, focusManager) }

    // The sheet's own close paths (its dismiss, its snackbar action and its Continue button) all
    // go through hide, so each of them also recomputes the limit flag.
    ModalBottomSheetLayout(
        sheetContent = {
            ListNationalitySheetContent(
                allNationalities = allNationalities,
                selectedNationalities = selectedNationalities,
                onNationalitiesSelected = onNationalitiesSelected,
                onNavigateToClientService = onNavigateToClientService,
                onDismiss = hide,
                onMaxReachedChanged = onMaxReachedChanged,
                isVisible = isVisible
            )
        },
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = 8.dp
    ) {
        // The top bar builder's result is invoked on the spot. Back goes through the tracked
        // onNavigateBack, and close goes to client service.
        Scaffold(
            topBar = {
                AdditionalInformationNationalitiesTopBar(
                    onBack = onNavigateBack,
                    onClose = onNavigateToClientService
                )()
            },
            bottomBar = {},
            content = { paddingValues ->

                DefaultContent(
                    countries = selectedNationalities,
                    onAddClick = show,
                    onContinue = onContinue,
                    onNavigateToClientService = onNavigateToClientService,
                    onSnackbarDismiss = onDismiss,
                    isLimitReached = isVisible,
                    onCountrySelected = onCountrySelected
                )
            }
        )
    }
}

/**
 * Wraps the page body in a full-size, padded Surface with the theme background and forwards the
 * callbacks to it.
 */
@Composable
fun DefaultContent(
    countries: List<Country>,
    onAddClick: () -> Unit,
    onContinue: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onSnackbarDismiss: () -> Unit,
    isLimitReached: Boolean,
    onCountrySelected: (Country) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize().padding(BFBTheme.spacing.contentPadding),
        color = BFBTheme.colors.background
    ) {
        DefaultContentBody(
            countries = countries,
            onAddClick = onAddClick,
            onContinue = onContinue,
            onSnackbarDismiss = onSnackbarDismiss,
            isLimitReached = isLimitReached,
            onCountrySelected = onCountrySelected,
            onLimitReached = {}
        )
    }
}

/**
 * Holds the sheet's search text and the working check state, and rebuilds them whenever the
 * caller's selection or country list changes.
 */
@Composable
fun ListNationalitySheetContent(
    allNationalities: List<Country>?,
    selectedNationalities: List<Country>,
    onNationalitiesSelected: (List<Country>) -> Unit,
    onNavigateToClientService: () -> Unit,
    onDismiss: () -> Unit,
    onMaxReachedChanged: (Boolean) -> Unit,
    isVisible: Boolean
) {
    // Indexes come from Country equality against the full list. They are recomputed when the
    // selection or allNationalities changes.
    val selectedIndexes by remember(selectedNationalities, allNationalities) {
        // A selected country missing from allNationalities, or a null list, maps to -1 here.
        mutableStateOf(
            selectedNationalities.map { state -> allNationalities?.indexOf(state) ?: -1 }
        )
    }
    // Working copy of the checks. It is replaced with the caller's selection whenever that list
    // changes, and otherwise only the rows of the sheet body edit it.
    var selectedState by remember(selectedNationalities) {
        mutableStateOf(selectedNationalities)
    }
    val sheetTitle = stringResource(id = R.string.additional_information_nationalities_screen_add_nationalities)
    // A null country list is treated as empty, so the sheet then shows no rows.
    val nationalities: List<Country> = allNationalities.orEmpty()

    // Remembered per onDismiss instance, so the container's dismiss lambda calls the current close
    // action.
    val handleClose = remember(onDismiss) { onDismiss }
    val searchPlaceHolder = stringResource(id = R.string.multi_selection_list_bottom_sheet_container_search_placeholder)
    // These search values survive recomposition and are reset by the effect below.
    var searchText by remember { mutableStateOf("") }
    var searchNationalities by remember { mutableStateOf(emptyList<Country>()) }
    var selectedValuesSearch by remember { mutableStateOf(emptyList<Country>()) }
    var filteredNationalities by remember { mutableStateOf(emptyList<Country>()) }
    val remaining = MAX_NATIONALITIES.minus(searchNationalities.size.minus(selectedValuesSearch.size))

    // Resets the search state whenever the list or the preselected entries change
    LaunchedEffect(nationalities, selectedIndexes, "") {
        searchText = ""
        filteredNationalities = nationalities
        // Maps the valid indexes back to countries and drops the -1 entries. For example, indexes
        // [4, -1] give just the country at position 4.
        searchNationalities = selectedIndexes.filter { it >= 0 }.map { nationalities[it] }
        selectedValuesSearch = emptyList()
    }

    // Closing the container clears the search and restores the full list before closing. The
    // checked boxes are not handed back here; only the body's Continue button does that.
    TitleBottomSheetContainer(
        title = sheetTitle,
        onDismiss = {
            searchText = ""
            filteredNationalities = nationalities
            handleClose()
        }
    ) {
        // The body receives plain values and change callbacks, so all state stays in
        // ListNationalitySheetContent.
        ListNationalitySheetBody(
            searchPlaceHolder = searchPlaceHolder,
            searchText = searchText,
            onSearchTextChanged = { searchText = it },
            selectedValuesSearch = selectedValuesSearch,
            onSelectedValuesSearchChanged = { selectedValuesSearch = it },
            searchNationalities = searchNationalities,
            filteredNationalities = filteredNationalities,
            remaining = remaining,
            selectedState = selectedState,
            onSelectedStateChanged = { selectedState = it },
            nationalities = nationalities,
            isVisible = isVisible,
            onNationalitiesSelected = onNationalitiesSelected,
            onNavigateToClientService = onNavigateToClientService,
            onDismiss = onDismiss,
            onMaxReachedChanged = onMaxReachedChanged
        )
    }
}

/**
 * The sheet's search field, the filtered country list with a check box per country, and the
 * Continue button that hands the checked countries back. A pick past MAX_NATIONALITIES raises the
 * limit flag instead of checking the country.
 */
@Composable
private fun ListNationalitySheetBody(
    searchPlaceHolder: String,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    selectedValuesSearch: List<Country>,
    onSelectedValuesSearchChanged: (List<Country>) -> Unit,
    searchNationalities: List<Country>,
    filteredNationalities: List<Country>,
    remaining: Int,
    selectedState: List<Country>,
    onSelectedStateChanged: (List<Country>) -> Unit,
    nationalities: List<Country>,
    isVisible: Boolean,
    onNationalitiesSelected: (List<Country>) -> Unit,
    onNavigateToClientService: () -> Unit,
    onDismiss: () -> Unit,
    onMaxReachedChanged: (Boolean) -> Unit
) {
    // Stacks the search field, the country list, the limit snackbar and the Continue button from
    // top to bottom.
    Column(modifier = Modifier.padding(top = BFBTheme.spacing.medium)) {
        // Each keystroke updates searchText in the parent, which recomposes the list below with
        // the new filter.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = searchText,
            onValueChange = onSearchTextChanged,
            placeholder = { Text(text = searchPlaceHolder) },
            singleLine = true
        )
        // weight(1f, false) lets the list take at most the space left over without forcing it to
        // fill, so the snackbar and the Continue button stay on screen below it.
        Column(modifier = Modifier.weight(1f, false).verticalScroll(rememberScrollState())) {
            // The visible rows are recomputed on every recomposition by passing each country and
            // the current search text to NationalitySearchMatcher.
            filteredNationalities.filter { NationalitySearchMatcher(searchText, it) }.forEach { country ->
                val checked = country in selectedState
                // The whole row is the tap target for checking or unchecking a country.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The order of the branches matters. A checked country can always be
                        // unchecked, even at the limit; a new one is added only while fewer than
                        // MAX_NATIONALITIES are checked.
                        when {
                            // Unchecking also clears the limit flag, because one slot is now free.
                            checked -> {
                                onSelectedStateChanged(selectedState - country)
                                onSelectedValuesSearchChanged(selectedValuesSearch - country)
                                onMaxReachedChanged(false)
                            }
                            // For example, with 2 checked, a third tap checks that country; with 3
                            // checked, a fourth tap falls to the else branch and only raises the
                            // limit flag.
                            selectedState.size < MAX_NATIONALITIES -> {
                                onSelectedStateChanged(selectedState + country)
                                onSelectedValuesSearchChanged(selectedValuesSearch + country)
                            }
                            else -> onMaxReachedChanged(true)
                        }
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onCheckedChange leaves the box for display only, so taps reach the
                    // Row's clickable and are not handled twice.
                    Checkbox(checked = checked, onCheckedChange = null)
                    Text(text = "${country.flag} ${country.country}", color = BFBTheme.colors.bodyText, style = BFBTheme.typography.body)
                }
            }
        }
        // Shown while the screen's local limit flag is set. Its action is the sheet's close
        // lambda, so tapping it also closes the sheet.
        AnimatedVisibility(visible = isVisible) {
            InfoSnackBar(
                text = stringResource(R.string.additional_information_nationalities_screen_max_residences_error),
                action = onDismiss,
            )
        }
        // Hands the checked countries up first and then closes the sheet, so the selection is
        // stored before hide recomputes the limit flag.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(vertical = BFBTheme.spacing.medium),
            text = stringResource(id = R.string.common_continue),
            onClick = {
                onNationalitiesSelected(selectedState)
                onDismiss()
            },
        )
    }
}
