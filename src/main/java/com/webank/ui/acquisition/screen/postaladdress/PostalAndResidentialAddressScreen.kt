/*
 * Builds the address step of onboarding, where the user enters a residential and a postal address
 * by hand or from search suggestions, and picks each country from a bottom sheet.
 * PostalAndResidentialAddressScreen owns the sheet state and the screen-level effects, then hands
 * the callbacks down through PostalAndResidentialAddressContent to Form. Form holds each text
 * field in its own saveable MutableState and, on every edit, rebuilds a full AddressFormValues
 * through submitFormValues. Countries are not edited locally: a tap on a country label opens the
 * sheet in RESIDENTIAL or POSTAL mode, and SheetContent reports the pick with that mode before
 * closing the sheet.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar.AutoCompleteSearchBar
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType
import com.webank.ui.acquisition.utils.BackButtonHandler
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Renders the search bar, the "enter manually" button, the Continue button and, once
 * state.isFormVisible is true, the editable residential and postal fields with their country
 * labels. Each text field is copied from state into local saveable state. Edits change that local
 * copy first and are then reported through onAddressChange, so the caller's AddressFormState can
 * catch up on a later recomposition.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun Form(
    modifier: Modifier = Modifier,
    state: AddressFormState,
    onBackClick: () -> Unit,
    onAddressChange: (AddressFormValues) -> Unit,
    onCountrySelectionChange: (CountrySelectionType) -> Unit,
    onQueryChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    addressSuggestions: List<AddressesSuggestions>,
    scrollState: ScrollState,
    onCountrySelected: (Country) -> Unit
) {
    // Keying rememberSaveable on the incoming value means a new value from state (for example
    // after a suggestion is applied upstream) replaces the local text. Typing that does not change
    // state keeps the local text across recomposition and saved-instance restores.
    val residentialAddress = rememberSaveable(state.residentialAddress) { mutableStateOf(state.residentialAddress) }
    val residentialAdditionalAddress =
        rememberSaveable(state.residentialAdditionalAddress) { mutableStateOf(state.residentialAdditionalAddress) }
    val residentialPostCode = rememberSaveable(state.residentialPostCode) { mutableStateOf(state.residentialPostCode) }
    val residentialCity = rememberSaveable(state.residentialCity) { mutableStateOf(state.residentialCity) }
    // Countries are read straight from state on each recomposition and not remembered, so the
    // handler and submitFormValues always get the value state holds at that moment.
    var residentialCountry = state.residentialCountry
    val postalAddress = rememberSaveable(state.postalAddress) { mutableStateOf(state.postalAddress) }
    val postalComplementAddress =
        rememberSaveable(state.postalAdditionalAddress) { mutableStateOf(state.postalAdditionalAddress) }
    val postalPostCode = rememberSaveable(state.postalPostCode) { mutableStateOf(state.postalPostCode) }
    val postalCity = rememberSaveable(state.postalCity) { mutableStateOf(state.postalCity) }
    // As with the residential country, the postal country only changes when state delivers a new
    // postalCountry; nothing in this function assigns it.
    var postalCountry = state.postalCountry

    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxSize(1f),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The suggestion handler receives the same MutableState holders the text fields use, plus
        // both countries and the submit and address callbacks. Anything it writes into those
        // holders therefore shows up directly in the form fields.
        AutoCompleteSearchBar(
            query = state.query,
            items = addressSuggestions,
            onValueChanged = onQueryChange,
            onClearClick = onCancel,
            onItemDoneSelected = FormSuggestionSelectedHandler(
                postalAddress,
                postalComplementAddress,
                postalPostCode,
                postalCity,
                onCountrySelected,
                onSubmit,
                postalCountry,
                residentialAddress,
                residentialAdditionalAddress,
                residentialPostCode,
                residentialCity,
                residentialCountry,
                onAddressChange
            )
        )
    }

    // Shown only while the manual form is hidden. It clears focus first so the keyboard closes,
    // then calls onSubmit, which the content composable wires to onShowFormAddressClicked.
    AnimatedVisibility(visible = !state.isFormVisible) {
        Column {
            TextButton(
                onClick = {
                    focusManager.clearFocus()
                    onSubmit.invoke()
                }
            ) {
                Text(text = stringResource(R.string.additional_information_postal_address_screen_enter_manually))
            }
        }
    }
    // Labelled Continue but wired to onBackClick; PostalAndResidentialAddressContent routes that
    // to onContinueClicked after hiding the keyboard.
    Button(onClick = onBackClick) {
        Text(text = stringResource(R.string.common_continue))
    }

    AnimatedVisibility(visible = state.isFormVisible) {
        // Every edited field pushes the whole set of form values upwards
        val onFieldChanged: (MutableState<String>, String) -> Unit = { field, value ->
            field.value = value
            submitFormValues(
                residentialAddress,
                residentialAdditionalAddress,
                residentialPostCode,
                residentialCity,
                residentialCountry,
                postalAddress,
                postalComplementAddress,
                postalPostCode,
                postalCity,
                postalCountry,
                onAddressChange
            )
        }
        // Each forEach closure captures its own holder, so onFieldChanged writes the edit into the
        // right field. The list order is the order of the fields on screen: address, additional
        // address, post code, city.
        Column(modifier = modifier) {
            listOf(residentialAddress, residentialAdditionalAddress, residentialPostCode, residentialCity)
                .forEach { field ->
                    OutlinedTextField(
                        value = field.value,
                        onValueChange = { value -> onFieldChanged(field, value) }
                    )
                }
            // An unset country shows as an empty string, not null. A tap asks the screen to open
            // the country sheet in RESIDENTIAL mode.
            Text(
                text = residentialCountry?.country.orEmpty(),
                modifier = Modifier.clickable {
                    onCountrySelectionChange(CountrySelectionType.RESIDENTIAL)
                }
            )
            listOf(postalAddress, postalComplementAddress, postalPostCode, postalCity)
                .forEach { field ->
                    OutlinedTextField(
                        value = field.value,
                        onValueChange = { value -> onFieldChanged(field, value) }
                    )
                }
            // Tapping here asks for the country sheet in POSTAL mode, the country the address is
            // sent with.
            Text(
                text = postalCountry?.country.orEmpty(),
                modifier = Modifier.clickable {
                    onCountrySelectionChange(CountrySelectionType.POSTAL)
                }
            )
        }
    }
}

/**
 * Chooses which country picker the sheet shows from countryTypeState and prefills it with the
 * matching country from formState. In both branches a pick is reported first, tagged with the
 * current mode, and only then is onNavigateBack called to close the sheet, so the caller sees the
 * country before the sheet hides.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SheetContent(
    formState: AddressFormState,
    nationalities: List<Country>,
    countryTypeState: CountrySelectionType,
    onCountrySelected: (Country, CountrySelectionType) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Any mode other than RESIDENTIAL falls to the postal picker.
    if (countryTypeState == CountrySelectionType.RESIDENTIAL) SelectResidentialCountrySheetContent(
        onNavigateBack = { onNavigateBack.invoke() },
        onCountrySelected = { country ->
            onCountrySelected.invoke(country, countryTypeState)
            onNavigateBack.invoke()
        },
        nationalities = nationalities,
        country = formState.residentialCountry
    )
    else SelectPostalCountrySheetContent(
        onNavigateBack = { onNavigateBack.invoke() },
        onCountrySelected = { country ->
            onCountrySelected.invoke(country, countryTypeState)
            onNavigateBack.invoke()
        },
        nationalities = nationalities,
        country = formState.postalCountry
    )
}

/**
 * Snapshots all nine field values into one AddressFormValues in constructor order, reading each
 * .value at call time. Because onFieldChanged assigns the field just before calling this, the edit
 * in progress is already included. The sixth constructor argument is always the literal true,
 * whatever the form holds.
 */
internal fun submitFormValues(
    residentialAddress: MutableState<String>,
    residentialAdditionalAddress: MutableState<String>,
    residentialPostCode: MutableState<String>,
    residentialCity: MutableState<String>,
    residentialCountry: Country?,
    postalAddress: MutableState<String>,
    postalComplementAddress: MutableState<String>,
    postalPostCode: MutableState<String>,
    postalCity: MutableState<String>,
    postalCountry: Country?,
    onFormDataChanged: (AddressFormValues) -> Unit
) {
    onFormDataChanged.invoke(
        AddressFormValues(
            residentialAddress.value,
            residentialAdditionalAddress.value,
            residentialPostCode.value,
            residentialCity.value,
            residentialCountry,
            true,
            postalAddress.value,
            postalComplementAddress.value,
            postalPostCode.value,
            postalCity.value,
            postalCountry
        )
    )
}

val sheetExpandedHeight = 200.dp
val sheetCollapsedHeight = 100.dp

/**
 * Top-level screen: it wires the view-model callbacks, runs the one-time setup effects, listens
 * for completed addresses and hosts the form inside a modal bottom sheet used for country
 * selection.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@Composable
fun PostalAndResidentialAddressScreen(
    formState: AddressFormState,
    address: Address?,
    setExistingAddress: (Address?) -> Unit,
    addressFilled: SharedFlow<Address>,
    onScreenCreated: () -> Unit,
    screenHeader: @Composable (Modifier) -> Unit,
    onNavigateBack: () -> Unit,
    topBar: @Composable (() -> Unit) -> Unit,
    onContinueClicked: () -> Unit,
    onContinueAction: (Address) -> Unit,
    onCountrySelected: (Country, CountrySelectionType) -> Unit,
    onFormDataChanged: (AddressFormValues) -> Unit,
    nationalities: List<Country>,
    onSearchValueChanged: (String) -> Unit,
    onShowFormAddressClicked: () -> Unit,
    onSearchClear: () -> Unit,
    addressList: List<AddressesSuggestions>,
    onCountryUpdated: (Country, CountrySelectionType) -> Unit
) {
    // The sheet starts hidden. countryTypeState is plain remember, not saved, so it falls back to
    // RESIDENTIAL when the screen is recreated; it records which country the open sheet is
    // editing.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val countryTypeState = remember { mutableStateOf(CountrySelectionType.RESIDENTIAL) }
    val focusManager = LocalFocusManager.current

    // A constant key makes this run once when the screen enters composition, not on recomposition,
    // handing any existing address to the caller.
    LaunchedEffect(true) {
        setExistingAddress.invoke(address)
    }

    // Also keyed on a constant, so the screen-created notification fires once per entry into
    // composition.
    LaunchedEffect(true) {
        onScreenCreated.invoke()
    }

    // Collects for as long as the screen is composed and stops when the effect is cancelled on
    // leaving composition. Each emitted Address goes to onContinueAction; whether emissions made
    // before collection starts are seen depends on the SharedFlow's replay setting.
    LaunchedEffect(Unit) {
        addressFilled.collect {
            onContinueAction.invoke(it)
        }
    }

    BackButtonHandler {
        onNavigateBack.invoke()
    }

    // The mode is set before show() is awaited, so SheetContent already recomposes in the right
    // mode when the sheet appears. The trailing Unit makes the lambda return Unit instead of the
    // launched Job.
    val openSheet = { countryType: CountrySelectionType ->
        scope.launch {
            countryTypeState.value = countryType
            sheetState.show()
        }
        Unit
    }
    // Same Unit trick. This is what SheetContent calls after a country is picked or when back is
    // pressed in the sheet.
    val closeSheet = { scope.launch { sheetState.hide() }; Unit }
    val shape = Shapes.topRoundedShape

    // The sheet content reads countryTypeState.value, so it switches between the residential and
    // postal pickers whenever openSheet changes the mode. The last lambda passed to the content
    // also forwards countries with countryTypeState.value, meaning the mode of the most recently
    // opened sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            SheetContent(
                formState,
                nationalities,
                countryTypeState.value,
                onCountrySelected,
                closeSheet
            )
        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetElevation = 8.dp,
        content = {
            Scaffold(topBar = {
                topBar.invoke(onNavigateBack)
            }, content = {
                PostalAndResidentialAddressContent(
                    onContinueClicked,
                    screenHeader,
                    formState,
                    onFormDataChanged,
                    onSearchValueChanged,
                    { countryType: CountrySelectionType ->
                        focusManager.clearFocus()
                        // Focus is cleared before the sheet opens so that no text field keeps
                        // focus behind it.
                        openSheet(countryType)
                    },
                    onShowFormAddressClicked,
                    onSearchClear,
                    addressList,
                    { country: Country -> onCountryUpdated.invoke(country, countryTypeState.value) }
                )
            })
        },
    )
}

/**
 * Puts the caller's header and the Form into one padded, vertically scrolling column. It also
 * adapts two callbacks: the Continue action hides the soft keyboard before calling onBack, and the
 * keyboard controller may be null, in which case only onBack runs.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PostalAndResidentialAddressContent(
    onBack: () -> Unit,
    screenHeader: @Composable (Modifier) -> Unit,
    formState: AddressFormState,
    onFormDataChanged: (AddressFormValues) -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onCountrySelectionClicked: (CountrySelectionType) -> Unit,
    onShowFormAddressClicked: () -> Unit,
    onSearchClear: () -> Unit,
    addressList: List<AddressesSuggestions>,
    onCountrySelected: (Country) -> Unit
) {
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(BFBTheme.dimens.screenPadding),
        color = MaterialTheme.colors.surface
    ) {
        Column(
            Modifier.verticalScroll(scrollState)
        ) {
            // The header gets a plain Modifier, so any size or padding it uses comes from the
            // header itself.
            screenHeader.invoke(
                Modifier
            )
            Form(
                state = formState,
                onBackClick = {
                    keyboardController?.hide()
                    onBack.invoke()
                },
                onAddressChange = onFormDataChanged,
                onCountrySelectionChange = onCountrySelectionClicked,
                onQueryChange = onSearchValueChanged,
                onSubmit = onShowFormAddressClicked,
                onCancel = onSearchClear,
                addressSuggestions = addressList,
                scrollState = scrollState,
                onCountrySelected = onCountrySelected
            )
        }
    }
}

/**
 * Searchable country list for the residential address. It keeps its own search text and filtered
 * list, and marks the incoming country as selected when that country is found in nationalities.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun SelectResidentialCountrySheetContent(
    onNavigateBack: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    nationalities: List<Country>,
    country: Country?
) {
    val title =
        stringResource(R.string.additional_information_postal_address_screen_sheet_title)
    // indexOf uses equals and returns -1 when country is null or missing from the list; the guard
    // in the effect below depends on that -1.
    val selectedCountryIndex: Int = nationalities.indexOf(country)
    val keyboardType = KeyboardType.Text
    val multiSelectionTitle =
        stringResource(R.string.multi_selection_list_bottom_sheet_container_search_placeholder)
    // The search text starts empty and is cleared again whenever the effect below reruns.
    var searchValue = remember { mutableStateOf("") }
    // Seeded only on first composition; later changes to selectedCountryIndex reach it through the
    // effect, not through this initializer.
    val selectedCountryIndexState = remember { mutableStateOf(selectedCountryIndex) }
    val selectedCountryState = remember { mutableStateOf<Country?>(null) }
    // Starts empty, so the first frame lists no countries until the effect fills it with the full
    // list.
    val filteredCountriesState = remember { mutableStateOf(emptyList<Country>()) }

    // Reruns whenever nationalities or the preselected index changes (the "" key never changes),
    // resetting the search and showing the whole list. The range check skips the preselection when
    // the index is -1 or past the end; for example, a country absent from a 3-item list gives -1,
    // and nothing is selected.
    LaunchedEffect(nationalities, "", selectedCountryIndex) {
        searchValue.value = ""
        filteredCountriesState.value = nationalities
        if (selectedCountryIndex >= 0 && nationalities.size > selectedCountryIndex) {
            selectedCountryIndexState.value = selectedCountryIndex
            selectedCountryState.value = nationalities[selectedCountryIndex]
        }
    }

    // Each keystroke refilters the full nationalities list, not the previous result, with a
    // case-insensitive substring match; an empty query matches every entry because every string
    // contains "". For example, "an" keeps "Canada" and "France" but drops "Peru".
    TitleBottomSheetContainer(
        title = title,
        onBackClick = onNavigateBack,
        content = {
            OutlinedTextField(
                value = searchValue.value,
                onValueChange = {
                    searchValue.value = it
                    filteredCountriesState.value =
                        nationalities.filter { entry -> entry.country.contains(it, ignoreCase = true) }
                },
                placeholder = { Text(text = multiSelectionTitle) },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true
            )
            filteredCountriesState.value.forEach { item ->
                Text(
                    text = item.country,
                    modifier = Modifier.clickable {
                        // The index comes from the full list, not the filtered one, so it stays
                        // the same position in nationalities whatever the search shows.
                        selectedCountryIndexState.value = nationalities.indexOf(item)
                        selectedCountryState.value = item
                        onCountrySelected(item)
                    }
                )
            }
        }
    )
}

/**
 * Postal twin of the residential picker, with the same search, filtering and preselection rules.
 * SheetContent passes it postalCountry as the country to preselect.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun SelectPostalCountrySheetContent(
    onNavigateBack: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    nationalities: List<Country>,
    country: Country?
) {
    val title =
        stringResource(R.string.additional_information_postal_address_screen_sheet_title)
    // Gives -1 when postalCountry is null or not in the list, which leaves the effect's
    // preselection branch skipped.
    val selectedCountryIndex: Int = nationalities.indexOf(country)
    val keyboardType = KeyboardType.Text
    val multiSelectionTitle =
        stringResource(R.string.multi_selection_list_bottom_sheet_container_search_placeholder)
    val searchValue = remember { mutableStateOf("") }
    var selectedCountryIndexState = remember { mutableStateOf(selectedCountryIndex) }
    var selectedCountryState = remember { mutableStateOf<Country?>(null) }
    var filteredCountriesState = remember { mutableStateOf(emptyList<Country>()) }

    // Keys and reset behaviour match the residential sheet: a new list or preselected index clears
    // the search and restores all countries.
    LaunchedEffect(nationalities, "", selectedCountryIndex) {
        searchValue.value = ""
        filteredCountriesState.value = nationalities
        if (selectedCountryIndex >= 0 && nationalities.size > selectedCountryIndex) {
            selectedCountryIndexState.value = selectedCountryIndex
            selectedCountryState.value = nationalities[selectedCountryIndex]
        }
    }

    TitleBottomSheetContainer(
        title = title,
        onBackClick = onNavigateBack,
        content = {
            OutlinedTextField(
                value = searchValue.value,
                onValueChange = {
                    searchValue.value = it
                    filteredCountriesState.value =
                        nationalities.filter { entry -> entry.country.contains(it, ignoreCase = true) }
                },
                placeholder = { Text(text = multiSelectionTitle) },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true
            )
            filteredCountriesState.value.forEach { item ->
                Text(
                    text = item.country,
                    modifier = Modifier.clickable {
                        // Records the pick by its position in the full list, then reports it
                        // upward; SheetContent then tags it POSTAL and closes the sheet.
                        selectedCountryIndexState.value = nationalities.indexOf(item)
                        selectedCountryState.value = item
                        onCountrySelected(item)
                    }
                )
            }
        }
    )
}
