/*
 * Builds the tax residence step of onboarding in Compose: a list of chosen countries with tax id
 * fields, an add action that opens a multi-select country sheet, and a Continue button. The
 * stateful entry point collects the view model's uiState and turns each user action into an update
 * of mutableUiState, so the composables below only render lists and flags and raise callbacks. The
 * content composable owns one modal bottom sheet whose body switches through ScreenSheetOption
 * between the country picker and an information sheet, and the option is set before the sheet is
 * shown. The picker caps a selection at three countries, and the state's limit flag is set from
 * the same count.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.common_ui_compose.design_system.container.FlagCardText
import com.webank.common_ui_compose.theme.boldAccentStyle
import com.webank.common_ui_compose.theme.regularTextStyle
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.component.bottomsheet.MultiSelectionListBottomSheetContainer
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry
import com.webank.ui.acquisition.component.TaxResidence
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Connects the view model to the stateless content. Each list change goes through
 * mutableUiState.update with a copy that recomputes isValidInformation via model.allSelected on
 * the new list, so the validity flag never lags the list it describes. The local limit flag is
 * passed as isSelfCertified and isValidInformation as isMaxReached; the content uses the first to
 * swap the add button for the limit error and the second to enable Continue.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun AdditionalInformationTaxResidenceScreen(
    model: AdditionalInformationTaxResidenceViewModel = hiltViewModel(),
    allTaxResidence: List<TaxResidence>,
    selectedTaxResidences: List<TaxResidenceCountry>,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (List<TaxResidence>) -> Unit,
) {
    // The effect restarts only when allTaxResidence changes, so a new selectedTaxResidences with
    // the same options list does not call syncTaxResidences again.
    LaunchedEffect(allTaxResidence) {
        syncTaxResidences(model, allTaxResidence, selectedTaxResidences)
    }
    // Shared by the system back gesture and the close icon, so both log the same back event before
    // navigating away.
    val onNavigateBack: () -> Unit = {
        model.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionInformationScreenTag.FiscalResidences
        )
        navigateBack()
    }
    BackHandler(onBack = onNavigateBack)
    val state by model.uiState.collectAsStateWithLifecycle()
    // A local copy of the state flag, keyed on its value: onSelfCertifiedChange can override it
    // locally, and the override is dropped as soon as the state value changes, for example after a
    // select or a delete.
    var isMaxTaxResidenceReached by remember(state.isMaxTaxResidenceReached) {
        mutableStateOf(state.isMaxTaxResidenceReached)
    }
    val selectedTaxResidenceList = state.selectedTaxResidenceList
    val allTaxResidenceList = state.allTaxResidenceList
    val isMaxTaxResidencesReached = isMaxTaxResidenceReached
    val isValidInformation = state.isValidInformation

    // On select, the picked list is sorted with required tax ids first, then by country name, then
    // by alpha2, e.g. [B not required, C required, A required] becomes [A, C, B], and the limit
    // flag becomes true at three entries.
    AdditionalInformationTaxResidenceScreenContent(
        selectedTaxResidences = selectedTaxResidenceList,
        allTaxResidence = allTaxResidenceList,
        isSelfCertified = isMaxTaxResidencesReached,
        isMaxReached = isValidInformation,
        onSelfCertifiedChange = { s ->
            isMaxTaxResidenceReached = s
        },
        onResidenceEdit = { taxResidence ->
            model.mutableUiState.update { oldState ->
                val result = oldState.selectedTaxResidenceList.map {
                    // Entries are matched by country, so an edit replaces that country's entry in
                    // place and keeps the order; an edit for a country not in the list leaves the
                    // list unchanged.
                    if (it.country == taxResidence.country) taxResidence else it
                }
                // update applies this copy atomically, and the new state reaches the screen
                // through the collected uiState.
                oldState.copy(
                    selectedTaxResidenceList = result,
                    isValidInformation = model.allSelected(result)
                )
            }
        },
        onResidenceSelect = {
            val result = it.sortedWith(
                compareByDescending<TaxResidence> { g -> g.isTaxIdRequired }
                    .thenBy { g -> g.country.country }
                    .thenBy { g -> g.country.alpha2 }
            )
            model.mutableUiState.update { oldState ->
                oldState.copy(
                    selectedTaxResidenceList = result,
                    isMaxTaxResidenceReached = result.size >= 3,
                    isValidInformation = model.allSelected(result)
                )
            }
        },
        onResidenceDelete = { taxResidence ->
            model.mutableUiState.update { oldState ->
                val result = oldState.selectedTaxResidenceList.filter { it != taxResidence }
                // A delete always clears the limit flag, since dropping one entry leaves room
                // under the cap of three; filter removes every entry equal to the deleted one.
                oldState.copy(
                    selectedTaxResidenceList = result,
                    isMaxTaxResidenceReached = false,
                    isValidInformation = model.allSelected(result)
                )
            }
        },
        onAddClick = {
            model.analyticsTracker.trackEvent(AdditionalInformationEventTag.AddFiscalResidence, null)
        },
        onBackClick = onNavigateBack,
        onInfoClick = onNavigateToClientService,
        onNextClick = {
            val taxResidence = state.selectedTaxResidenceList
            taxResidence.forEach {
                // One event per residence, each with that country's alpha2 and the total count:
                // two residences give two events, both carrying 2. The list sent to onContinue is
                // the state read in this composition.
                model.analyticsTracker.trackEvent(
                    AdditionalInformationEventTag.AddCountryContinue(
                        it.country.alpha2,
                        taxResidence.size
                    ), null
                )
            }
            onContinue(state.selectedTaxResidenceList)
        }
    )
}

/**
 * Stateless host for the screen: it renders the given lists and flags, forwards every change
 * through the callbacks, and owns only the bottom sheet state and which sheet body is shown.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun AdditionalInformationTaxResidenceScreenContent(
    selectedTaxResidences: List<TaxResidence>,
    allTaxResidence: List<TaxResidence>,
    isSelfCertified: Boolean,
    isMaxReached: Boolean,
    onSelfCertifiedChange: (Boolean) -> Unit,
    onResidenceEdit: (TaxResidence) -> Unit,
    onResidenceSelect: (List<TaxResidence>) -> Unit,
    onResidenceDelete: (TaxResidence) -> Unit,
    onAddClick: () -> Unit,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Showing and hiding the sheet are suspend calls, so they run in a scope tied to this
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded the sheet goes straight from hidden to fully expanded.
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Starts as CountryPicker; each opener below sets it before calling show so the right body is
    // in place when the sheet appears.
    var sheetOption: ScreenSheetOption by remember { mutableStateOf(ScreenSheetOption.CountryPicker) }
    val openBottomSheet: () -> Unit = {
        coroutineScope.launch {
            sheetOption = ScreenSheetOption.CountryPicker
            sheetState.show()
        }
    }
    // Hiding does not apply anything; picks are only applied by the picker's Continue button.
    val closeBottomSheet: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }
    }
    // The option is set synchronously here, then show is launched.
    val openInfoSheet: () -> Unit = {
        sheetOption = ScreenSheetOption.TaxInformation
        coroutineScope.launch { sheetState.show() }
    }
    // The sheet receives isSelfCertified as isEditable, which seeds the picker's limit flag.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = Shapes.roundedShape,
        sheetElevation = 8.dp,
        sheetContent = {
            ScreenSheet(
                option = sheetOption,
                allTaxResidence = allTaxResidence,
                onSelfCertifiedChange = onSelfCertifiedChange,
                onResidenceSelect = onResidenceSelect,
                onCloseSheet = closeBottomSheet,
                onInfoClick = onInfoClick,
                selectedTaxResidences = selectedTaxResidences,
                isEditable = isSelfCertified,
            )
        }
    ) {
        // The top bar has a close icon wired to the back handler and the screen title; the bottom
        // bar is empty.
        Scaffold(
            topBar = {
                Box(Modifier.fillMaxWidth()) {
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier.align(Alignment.CenterStart)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null
                        )
                    }
                    Text(
                        modifier = Modifier
                            .padding(start = BFBTheme.spacing.medium)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.additional_information_tax_residence_screen_add_tax_residence_title),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.h6,
                    )
                }
            },
            bottomBar = {},
        ) {
            // The add button opens the country picker, the tax id info icon opens the information
            // sheet, the limit error's action goes to client service, and Continue runs
            // onNextClick.
            DefaultContent(
                list = selectedTaxResidences,
                isEditable = isSelfCertified,
                isAddSectionVisible = isMaxReached,
                onSelfCertifiedChange = onSelfCertifiedChange,
                onEdit = onResidenceEdit,
                onRemove = onResidenceDelete,
                onClick = onAddClick,
                onAddTaxResidence = openBottomSheet,
                onLimitReached = onInfoClick,
                onInfoClick = openInfoSheet,
                onDismiss = onNextClick
            )
        }
    }
}

/**
 * Seeds a multi-select list with the current selection, keeps unconfirmed picks in
 * selectedResidences and passes them to onResidenceSelect only when Continue is pressed, then
 * closes the sheet. Closing any other way discards the picks.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun CountryPickerSheetContent(
    allTaxResidence: List<TaxResidence>?,
    selection: List<TaxResidence>,
    onCloseSheet: () -> Unit,
    onInfoClick: () -> Unit,
    onSelfCertifiedChange: (Boolean) -> Unit,
    onResidenceSelect: (List<TaxResidence>) -> Unit,
    isEditable: Boolean,
) {
    // Position of each preselected residence among the options, -1 when absent
    val initialSelectedIndexes = remember(selection) {
        // Example: options [France, Spain, Italy] and selection [Italy] give [2]. A selected
        // country missing from the options, or null options, yields -1, which is filtered out
        // before it reaches the container.
        mutableStateOf(
            selection.map { selected ->
                allTaxResidence?.indexOfFirst { it.country == selected.country } ?: -1
            }
        )
    }
    // Keyed on selection, so a new selection from the parent resets the working copy of picks.
    val selectedResidences = remember(selection) { selection.toMutableStateList() }
    // Limit flag for the unconfirmed picks, shown in the footer only until Continue applies them.
    var isPickLimitReached by remember(selection, isEditable) { mutableStateOf(isEditable) }
    // Null options are handled as an empty list, so the container gets no values.
    val options = allTaxResidence ?: emptyList()
    // The container works on country name strings. Picks come back as labels and are mapped back
    // by name, first to the existing selection and otherwise to the options; a label matching
    // neither is dropped. The limit flag turns on at three labels.
    MultiSelectionListBottomSheetContainer(
        title = stringResource(id = R.string.additional_information_tax_residence_screen_add_tax_residence_title),
        values = options.map { it.country.country },
        initialIndices = initialSelectedIndexes.value.filter { it >= 0 },
        maxSelectionCount = 3,
        content = {
            if (isPickLimitReached) {
                // The snackbar's action runs onInfoClick, which the content wires to the client
                // service callback.
                MaxTaxResidencesError(onCustomerServiceClicked = onInfoClick)
            }
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onResidenceSelect(selectedResidences.toList())
                    onCloseSheet()
                }
            ) {
                Text(text = stringResource(id = R.string.additional_information_tax_residence_screen_continue))
            }
        },
        onSelectionChanged = { _, _, labels ->
            // A residence picked before keeps the tax id already typed for it.
            val picked = labels.mapNotNull { label ->
                selection.firstOrNull { it.country.country == label } ?: options.firstOrNull { it.country.country == label }
            }
            selectedResidences.clear()
            selectedResidences.addAll(picked)
            isPickLimitReached = labels.size >= 3
        },
        onClose = { onCloseSheet() }
    )
    // The close icon hides the sheet without applying the current picks.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        IconButton(onClick = onCloseSheet) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null
            )
        }
    }
    Text(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.medium)
            .fillMaxWidth(),
        text = stringResource(id = R.string.additional_information_tax_residence_screen_add_tax_residence_title),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.h6,
    )
}

/**
 * Wraps the error snackbar with the residence limit message; its action runs the given callback.
 */
@Composable
fun MaxTaxResidencesError(
    modifier: Modifier = Modifier,
    onCustomerServiceClicked: () -> Unit,
) {
    ErrorSnackBar(
        modifier = modifier,
        text = stringResource(id = R.string.additional_information_tax_residence_screen_max_residences_error),
        action = { onCustomerServiceClicked() }
    )
}

/**
 * Message and spacer sit inside the animated block, so the hidden state takes no vertical space
 * and showing it fades in while expanding.
 */
@Composable
fun TaxIdError(modifier: Modifier = Modifier, messageRes: Int, visible: Boolean) {
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        ErrorText(text = stringResource(id = messageRes))
        Spacer(modifier = Modifier.padding(BFBTheme.spacing.small))
    }
}

/**
 * The body text contains a link phrase whose clicks are handled by OpenTaxIdentificationLink using
 * the current platform URI handler.
 */
@Composable
fun TaxInformationSheet(onCloseSheet: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    TitleBottomSheetContainer(
        title = stringResource(id = R.string.additional_information_tax_residence_screen_information_sheet_title),
        onDismiss = onCloseSheet
    ) {
        LinkifiedText(
            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
            text = stringResource(id = R.string.additional_information_tax_residence_screen_information_sheet_body),
            textStyle = regularTextStyle,
            linkText = stringResource(id = R.string.additional_information_tax_residence_screen_information_sheet_link_content),
            linkStyle = boldAccentStyle,
            onLinkClick = OpenTaxIdentificationLink(uriHandler)
        )
    }
}

/**
 * Renders one residence: a flag card whose close icon deletes this residence, and, only when the
 * country needs a tax id, a numeric field with its error line.
 */
@Composable
fun TaxResidencyCards(
    index: Int,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
    residence: TaxResidence,
    onResidenceDelete: (TaxResidence) -> Unit,
    onInfoClick: () -> Unit,
    onResidenceEdit: (TaxResidence) -> Unit,
) {
    // Field state is keyed on the residence. Each keystroke sends a copy through onResidenceEdit,
    // so the state is rebuilt from residence.taxId once the edited residence comes back from the
    // view model.
    val taxId = remember(residence) { mutableStateOf(residence.taxId.orEmpty()) }
    val isTaxIdRequired = residence.isTaxIdRequired
    // Only an explicit false shows an error; a null validity shows none.
    val hasTaxIdError = residence.isTaxIdValid == false
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.small)
    ) {
        FlagCardText(
            title = residence.country.country,
            leadingFlag = residence.country.flag,
            iconRes = R.drawable.ic_close,
            onIconClicked = { onResidenceDelete(residence) }
        )
        // When the list has more than one card the label resource is formatted with index + 1,
        // e.g. the second card gets 2; a single card uses the placeholder resource.
        val placeholder = if (!isEditable) stringResource(id = R.string.additional_information_tax_residence_screen_number_input_placeholder) else
            stringResource(
                id = R.string.additional_information_tax_residence_screen_number_input_label,
                index + 1
            )
        if (isTaxIdRequired) {
            // The maximum length falls back to 30 when the country has no taxIdLength, and an
            // emptied field is stored as a null tax id.
            textFieldCore(
                textValue = taxId,
                keyboardType = KeyboardType.Number,
                label = placeholder,
                isError = hasTaxIdError,
                trailingIcon = {
                    TaxResidencyCardsTrailingIcon(
                        isError = hasTaxIdError,
                        text = taxId.value,
                        onClick = onInfoClick
                    )
                },
                maxLength = residence.country.taxIdLength ?: 30,
                onValueChange = { s ->
                    onResidenceEdit(residence.copy(taxId = s.ifEmpty { null }))
                }
            )
            TaxIdError(
                messageRes = R.string.additional_information_tax_residence_screen_tax_id_error,
                visible = hasTaxIdError
            )
        }
    }
}

/**
 * Scrollable body: the residence cards, then either the limit error or the add button depending on
 * isEditable, then a Continue button enabled by isAddSectionVisible.
 */
@Composable
fun DefaultContent(
    list: List<TaxResidence>,
    isEditable: Boolean,
    isAddSectionVisible: Boolean,
    onSelfCertifiedChange: (Boolean) -> Unit,
    onEdit: (TaxResidence) -> Unit,
    onRemove: (TaxResidence) -> Unit,
    onClick: () -> Unit,
    onAddTaxResidence: () -> Unit,
    onLimitReached: () -> Unit,
    onInfoClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(BFBTheme.spacing.medium),
        color = MaterialTheme.colors.background
    ) {
        Column(modifier = Modifier.verticalScroll(state = scrollState)) {
            TaxResidencyList(
                residences = list,
                onResidenceDelete = onRemove,
                onInfoClick = onInfoClick,
                onResidenceEdit = onEdit
            )
            if (isEditable) {
                MaxTaxResidencesError(onCustomerServiceClicked = onLimitReached)
            } else {
                // The analytics callback runs before the picker sheet opens.
                TextButton(
                    onClick = {
                        onClick()
                        onAddTaxResidence()
                    }
                ) {
                    Text(text = stringResource(id = R.string.additional_information_tax_residence_screen_add_tax_residence_title))
                }
            }
            // Enabled from isAddSectionVisible, which the screen feeds with isValidInformation.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = isAddSectionVisible,
                onClick = onDismiss
            ) {
                Text(text = stringResource(id = R.string.additional_information_tax_residence_screen_continue))
            }
        }
    }
}

/**
 * Picks the sheet body from option.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ScreenSheet(
    option: ScreenSheetOption,
    isEditable: Boolean,
    onSelfCertifiedChange: (Boolean) -> Unit,
    onResidenceSelect: (List<TaxResidence>) -> Unit,
    onCloseSheet: () -> Unit,
    onInfoClick: () -> Unit,
    allTaxResidence: List<TaxResidence>,
    selectedTaxResidences: List<TaxResidence>,
) {
    when (option) {
        ScreenSheetOption.TaxInformation -> TaxInformationSheet(onCloseSheet = onCloseSheet)
        ScreenSheetOption.CountryPicker -> CountryPickerSheetContent(
            allTaxResidence = allTaxResidence,
            selection = selectedTaxResidences,
            onCloseSheet = onCloseSheet,
            onSelfCertifiedChange = onSelfCertifiedChange,
            onInfoClick = onInfoClick,
            onResidenceSelect = onResidenceSelect,
            isEditable = isEditable
        )
    }
}

/**
 * Shows a success tick when there is no error and the text is non-empty or null, otherwise a
 * clickable info icon. Examples: "123" with no error shows the tick, an empty field shows the info
 * icon, and any error shows the info icon.
 */
@Composable
fun TaxResidencyCardsTrailingIcon(
    isError: Boolean,
    text: String?,
    onClick: () -> Unit,
) {
    if (!isError && (text == null || text.isNotEmpty())) Icon(
        painter = painterResource(
            id = R.drawable.ic_circled_filled_tick
        ),
        contentDescription = null,
        tint = BFBTheme.colors.success
    ) else Icon(
        modifier = Modifier.clickable(onClick = onClick),
        painter = painterResource(id = R.drawable.ic_circled_filled_info),
        contentDescription = null,
        tint = BFBTheme.colors.info
    )
}

/**
 * Stacks one card per residence with a divider between cards and none after the last. Each card's
 * isEditable is true only when there are at least two residences, which decides whether fields are
 * numbered.
 */
@Composable
fun TaxResidencyList(
    modifier: Modifier = Modifier,
    residences: List<TaxResidence>,
    onResidenceDelete: (TaxResidence) -> Unit,
    onInfoClick: () -> Unit,
    onResidenceEdit: (TaxResidence) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.small)
    ) {
        residences.forEachIndexed { index, taxResidence ->
            TaxResidencyCards(
                index = index,
                isEditable = residences.size > 1,
                residence = taxResidence,
                onResidenceDelete = onResidenceDelete,
                onInfoClick = onInfoClick,
                onResidenceEdit = onResidenceEdit
            )
            if (index != residences.lastIndex) {
                Divider(
                    modifier = Modifier.padding(vertical = BFBTheme.spacing.small),
                    color = BFBTheme.colors.divider
                )
            }
        }
    }
}

/**
 * Selects which body the screen's single bottom sheet shows.
 */
enum class ScreenSheetOption {
    CountryPicker, TaxInformation
}
