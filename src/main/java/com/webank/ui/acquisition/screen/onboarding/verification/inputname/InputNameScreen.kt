/*
 * Builds the Compose screen for the name step of identity verification. The form collects a title,
 * first name, last name, country of birth and, when needed, an area of birth, and it is backed by
 * InputNameViewModel. InputNameScreen asks the view model to preload data once and then switches
 * on the view model's screen state to show a loading view, report an error, or show the full
 * layout. InputNameBottomSheetLayout owns a single modal bottom sheet whose content switches
 * between a title list and a country list. Each edit or selection goes to a view model update
 * method, and the form redraws from the applicantInfo flow. Continue turns the current model into
 * IdentityUpdateRequestData, logs an analytics event and passes the data up.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionVerificationScreenTag
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.bottomsheet.SingleSelectionListBottomSheetContainer
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.component.selection.DropDownTextField
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.FieldErrorText
import com.webank.ui.acquisition.component.IdVerificationTopBar

import kotlinx.coroutines.launch

/**
 * Entry point for the verification flow. It wraps InputNameScreen with IdVerificationTopBar as the
 * top bar and gives that bar the back and client-service callbacks. reloadUser keeps its default
 * of false here.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun IdVerificationInputNameScreen(
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (IdentityUpdateRequestData) -> Unit,
    onError: (Exception) -> Unit,
) {
    InputNameScreen(
        navigateBack = navigateBack,
        onContinue = onContinue,
        onError = onError,
        topBarContent = { IdVerificationTopBar(navigateBack, onNavigateToClientService) },
    )
}

/**
 * One text field with an error line under it. The field is drawn in error when isValid is false.
 * The error line is shown only when specialCharacters is not empty, and its message inserts those
 * characters into the special-character error string. By default the field uses a text keyboard
 * and has a maxLength of 100.
 */
@Composable
@ExperimentalComposeUiApi
fun InputComponent(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = 100,
    isValid: Boolean,
    specialCharacters: String = "",
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    scrollState: ScrollState,
) {
    val character = specialCharacters
    Column(
        modifier = Modifier
            .padding(top = BFBTheme.dimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        textFieldFromString(
            textValue = value,
            onValueChange = onValueChange,
            label = label,
            keyboardType = keyboardType,
            maxLength = maxLength,
            isError = !isValid,
            capitalization = capitalization,
            scrollState = scrollState,
        )
        // Whether this message shows depends only on specialCharacters, not on isValid. So a field
        // can be flagged in error with no message under it, for example when isValid is false and
        // the character string is empty.
        FieldErrorText(
            text = stringResource(
                R.string.id_verification_input_special_char_error,
                character,
            ),
            visible = character.isNotEmpty(),
        )
    }
}

@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun InputNameBottomSheetLayout(
    applicantInfo: InputApplicantInfoUiModel,
    content: @Composable () -> Unit,
    onCivilityChange: (Int) -> Unit,
    onCountrySelect: (Int) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onAreaOfBirthChange: (String) -> Unit,
    onSubmit: (IdentityUpdateRequestData) -> Unit,
) {
    // The sheet starts hidden and opens only from the title or country click handlers below.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend calls that animate, so they run in this composition-scoped
    // coroutine scope instead of directly in the click callbacks.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // true shows the title sheet, false the country sheet
    val isSheetVisible = remember { mutableStateOf(true) }
    ModalBottomSheetLayout(
        modifier = Modifier.imePadding(),
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = 8.dp,
        sheetContent = {
            if (isSheetVisible.value) {
                // On a selection, hide() is launched and onCivilityChange runs at once, without
                // waiting for the close animation to finish. A dismiss only hides the sheet.
                TitleSheet(
                    model = applicantInfo.civility,
                    onDismissRequest = { coroutineScope.launch { sheetState.hide() } },
                    onTitleSelected = { index ->
                        coroutineScope.launch { sheetState.hide() }
                        onCivilityChange(index)
                    },
                )
            } else {
                // Behaves like the title branch: a selection both hides the sheet and reports the
                // index, while a dismiss only hides.
                CountrySheet(
                    model = applicantInfo.birthPlace,
                    onDismiss = { coroutineScope.launch { sheetState.hide() } },
                    onSelect = { index ->
                        coroutineScope.launch { sheetState.hide() }
                        onCountrySelect(index)
                    },
                )
            }
        },
    ) {
        // Each open handler hides the soft keyboard and sets the flag before calling show(), so
        // the sheet already holds the right list when it slides in. Continue builds the request
        // from the applicantInfo captured in the latest composition.
        Scaffold(
            topBar = content,
            content = { padding ->
                DefaultContent(
                    model = applicantInfo,
                    onTitleClick = {
                        keyboardController?.hide()
                        isSheetVisible.value = true
                        coroutineScope.launch { sheetState.show() }
                    },
                    onCountryClick = {
                        keyboardController?.hide()
                        isSheetVisible.value = false
                        coroutineScope.launch { sheetState.show() }
                    },
                    onContinueClick = { onSubmit(applicantInfo.toIdentityUpdateRequestData()) },
                    onFirstNameChange = onFirstNameChange,
                    onLastNameChange = onLastNameChange,
                    onAreaOfBirthChange = onAreaOfBirthChange,
                )
            },
        )
    }
}

/**
 * viewModel defaults to the Hilt-provided instance. reloadUser is only forwarded to
 * preloadNeededData.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun InputNameScreen(
    viewModel: InputNameViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onContinue: (IdentityUpdateRequestData) -> Unit,
    onError: (Exception) -> Unit,
    topBarContent: @Composable () -> Unit,
    reloadUser: Boolean = false,
) {
    // The effect is keyed on Unit, so preloading starts once when the screen enters composition
    // and does not run again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.preloadNeededData(reloadUser)
    }
    // Handles system back: it logs the back event with the NameInput screen tag and then navigates
    // back.
    BackHandler {
        viewModel.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionVerificationScreenTag.NameInput,
        )
        navigateBack()
    }
    // Both flows are collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below STARTED.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    val applicantInfo by viewModel.applicantInfo.collectAsStateWithLifecycle()
    // Any state other than Loading, Failure or Loaded renders nothing.
    when (screenState) {
        InputNameScreenState.Loading -> LoadingView()
        is InputNameScreenState.Failure -> LaunchedEffect(screenState) {
            // The explicit cast is needed because screenState is a delegated property, and Kotlin
            // cannot smart-cast it after the is check. The effect is keyed on the state, so
            // onError runs once for each distinct failure value and not on every recomposition.
            onError((screenState as InputNameScreenState.Failure).error)
        }

        // Field and sheet callbacks go straight to view model methods. The submit path logs the
        // continue event with a null screen tag before calling onContinue.
        InputNameScreenState.Loaded -> InputNameBottomSheetLayout(
            content = topBarContent,
            applicantInfo = applicantInfo,
            onCivilityChange = viewModel::updateCivility,
            onCountrySelect = viewModel::updateSelectedCountry,
            onFirstNameChange = viewModel::updateName,
            onLastNameChange = viewModel::updateLastName,
            onAreaOfBirthChange = viewModel::updateBirthArea,
            onSubmit = { data ->
                viewModel.analyticsTracker.trackEvent(VerificationEventTag.NameInputContinue, null)
                onContinue(data)
            },
        )

        else -> {}
    }
}

/**
 * The sheet shows each Country's country text in the order of model.countries. The row preselected
 * is countryOfBirthIndex. A tapped row's index, which is a position in that same list, is passed
 * to onSelect.
 */
@Composable
fun CountrySheet(
    model: BirthPlaceUiModel,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    val title = stringResource(R.string.id_verification_input_name_screen_country_of_birth)
    SingleSelectionListBottomSheetContainer(
        title = title,
        values = model.countries.map { country: Country -> country.country },
        initialIndex = model.countryOfBirthIndex,
        onClose = { onDismiss() },
        onSelectionChanged = { index, _ -> onSelect(index) },
    )
}

/**
 * Fills the screen with the scrollable form followed by the Continue button. The button is enabled
 * only while model.canContinue is true.
 */
@Composable
fun DefaultContent(
    model: InputApplicantInfoUiModel,
    onTitleClick: () -> Unit,
    onCountryClick: () -> Unit,
    onContinueClick: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onAreaOfBirthChange: (String) -> Unit,
) {
    Surface(
        modifier = Modifier
            .background(BFBTheme.colors.background, RectangleShape)
            .fillMaxSize()
            .padding(BFBTheme.dimens.contentSpacing),
    ) {
        // The same ScrollState drives this column and is also handed down to every text field.
        val scrollState = rememberScrollState()
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            // onBack receives the title click handler and onClose receives the country click
            // handler, so each dropdown opens its own sheet.
            FormComponent(
                model = model,
                scrollState = scrollState,
                onBack = onTitleClick,
                onClose = onCountryClick,
                onFirstNameChange = onFirstNameChange,
                onLastNameChange = onLastNameChange,
                onAreaOfBirthChange = onAreaOfBirthChange,
            )
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = onContinueClick,
                enabled = model.canContinue,
            ) {
                Text(text = stringResource(R.string.id_verification_input_name_screen_continue))
            }
        }
    }
}

/**
 * Lays out the form fields from the model and sends edits and dropdown taps to the callbacks.
 */
@Composable
fun FormComponent(
    model: InputApplicantInfoUiModel,
    scrollState: ScrollState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onAreaOfBirthChange: (String) -> Unit,
) {
    // Used to clear text focus before the country sheet opens.
    val focusManager: FocusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.formTopSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shown title comes from selectedCivility as a string resource id, and a null id shows
        // an empty string. A tap calls onBack, which opens the title sheet.
        DropDownTextField(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            placeholder = "",
            label = stringResource(R.string.id_verification_input_name_screen_dropdown_placeholder),
            onClick = { onBack() },
            currentSelection = model.civility.selectedCivility?.let { stringResource(id = it) }.orEmpty(),
            isError = false,
        )
        // Words are capitalized. The error flag and the offending characters come from nameInput.
        InputComponent(
            label = stringResource(R.string.id_verification_input_name_screen_name_placeholder),
            value = model.nameInput.name,
            onValueChange = { onFirstNameChange(it) },
            isValid = model.nameInput.isNameError.not(),
            specialCharacters = model.nameInput.nameInvalidChar,
            capitalization = KeyboardCapitalization.Words,
            scrollState = scrollState,
        )
        // Same setup as the first-name field, but it reads lastnameInput.
        InputComponent(
            label = stringResource(R.string.id_verification_input_name_screen_lastname_placeholder),
            value = model.lastnameInput.name,
            onValueChange = { onLastNameChange(it) },
            isValid = model.lastnameInput.isNameError.not(),
            specialCharacters = model.lastnameInput.nameInvalidChar,
            capitalization = KeyboardCapitalization.Words,
            scrollState = scrollState,
        )
        // The tap clears focus first and then calls onClose to open the country sheet. The text
        // shown is birthPlace.selectedCountry as given.
        DropDownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.dimens.spacing),
            placeholder = "",
            label = stringResource(R.string.id_verification_input_name_screen_country_of_birth),
            onClick = {
                focusManager.clearFocus()
                onClose()
            },
            currentSelection = model.birthPlace.selectedCountry,
        )
        // The area-of-birth field animates in and out with shouldShowBirthArea. It passes no
        // special characters, so its error line never shows. Capitalization stays at the default
        // None.
        AnimatedVisibility(visible = model.birthPlace.shouldShowBirthArea) {
            InputComponent(
                label = stringResource(R.string.id_verification_input_name_screen_birth_area_placeholder),
                value = model.birthPlace.areaOfBirth,
                onValueChange = onAreaOfBirthChange,
                isValid = model.birthPlace.isErrorBirthArea.not(),
                scrollState = scrollState,
            )
        }
        // A fixed hint under the fields, drawn in the secondary text color.
        Text(
            modifier = Modifier.padding(top = BFBTheme.dimens.contentSpacing),
            text = stringResource(R.string.id_verification_input_name_screen_hint),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
        )
    }
}

/**
 * The options come from a string array resource, not from the model. The model only supplies the
 * preselected index. The tapped row's index is passed to onTitleSelected, which the layout sends
 * on to the civility update.
 */
@Composable
fun TitleSheet(
    model: CivilityUiModel,
    onDismissRequest: () -> Unit,
    onTitleSelected: (Int) -> Unit,
) {
    val title = stringResource(R.string.id_verification_input_name_screen_dropdown_sheet)
    val items = stringArrayResource(R.array.id_verification_input_name_screen_dropdown_values).toList()
    SingleSelectionListBottomSheetContainer(
        title = title,
        values = items,
        initialIndex = model.selectedCivilityIndex,
        onSelectionChanged = { index, _ -> onTitleSelected(index) },
        onClose = { onDismissRequest() },
    )
}
