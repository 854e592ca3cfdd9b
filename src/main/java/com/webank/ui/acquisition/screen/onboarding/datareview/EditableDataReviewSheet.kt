/*
 * Draws one sheet per EditBottomSheetScreen and writes every result into DataReviewViewModel,
 * which is the state shared by all the steps. Civility, US person and the birth or issue country
 * go straight through updateSelectedItems and then close. Employment choices go through
 * EditBottomSheetSingleSelectionConfirm. Text and amounts go through TextEditConfirm or
 * AmountTextConfirmAction, and countries through CountrySelectionConfirm. Tax residence rows are
 * passed to TaxResidenceUpdate while the user types, and TaxResidenceConfirm handles the last
 * step. Chained steps move on only through the navigation callbacks, each of which receives the
 * next screen. The disclaimer dialog and the continue bar are self-contained.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.component.bottomsheet.MultiSelectionListBottomSheetContainer
import com.webank.design_system.component.bottomsheet.SingleSelectionListBottomSheetContainer
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.component.input.TextInput
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.noOption
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yesOption

/**
 * The edit sheet of the data review: one content per [EditBottomSheetScreen]. Choices are written
 * to the view model; the six callbacks move the sheet on to the next step of a chained edit
 * (professional situation, then sector, then job; tax countries, then tax numbers, then cities).
 */
@Composable
fun EditableDataReviewSheet(
    onDismiss: () -> Unit,
    onCustomerServiceClicked: () -> Unit,
    screen: EditBottomSheetScreen,
    viewModel: DataReviewViewModel,
    onNavigateToActivitySector: (EditBottomSheetScreen) -> Unit,
    onNavigateToJobTitle: (EditBottomSheetScreen) -> Unit,
    onNavigateToInformationTaxation: (EditBottomSheetScreen) -> Unit,
    onNavigateToCountryTaxation: (EditBottomSheetScreen) -> Unit,
    onNavigateToNifTaxation: (EditBottomSheetScreen) -> Unit,
    onNavigateToCityTaxation: (EditBottomSheetScreen) -> Unit,
) {
    // countriesData is observed as Compose state, so the sheet recomposes when the list arrives.
    // Until then the value is null, countryList is empty and the country pickers list nothing.
    val countries by viewModel.countriesData.observeAsState()
    val countryList = countries.orEmpty()
    when (screen) {
        // updateSelectedItems receives the tapped index together with the screen, so the view
        // model knows which field it is for. initialIndex falls back to -1 when civilityIndex
        // holds null.
        EditBottomSheetScreen.SheetCivility -> SingleSelectionListBottomSheetContainer(
            title = stringResource(R.string.data_review_screen_section_client_civility),
            values = DataReviewViewModel.getCivilityOptions().map { stringResource(it.localizedValueResourceId) },
            initialIndex = viewModel.civilityIndex.value ?: -1,
            onSelectionChanged = { index, _ ->
                viewModel.updateSelectedItems(index = index, typeValue = screen)
                onDismiss()
            },
            onClose = onDismiss,
        )

        // The options are built as yes then no, so index 0 means yes and index 1 means no when it
        // reaches updateSelectedItems.
        EditBottomSheetScreen.SheetUSPerson -> SingleSelectionListBottomSheetContainer(
            title = stringResource(R.string.data_review_screen_section_information_additional_american_taxpayer),
            values = listOf(yesOption, noOption).map { stringResource(it.localizedValueResourceId) },
            initialIndex = viewModel.usCitizenIndex.value ?: -1,
            onSelectionChanged = { index, _ ->
                viewModel.updateSelectedItems(index = index, typeValue = screen)
                onDismiss()
            },
            onClose = onDismiss,
        )

        // Both steps share one list sheet, with isEmployment choosing the options and the title.
        // Unlike civility, no initialIndex is passed.
        EditBottomSheetScreen.SheetEmploymentStatus, EditBottomSheetScreen.SheetActivitySector -> {
            val isEmployment = screen == EditBottomSheetScreen.SheetEmploymentStatus
            val options = if (isEmployment) viewModel.employmentStatusOptions else viewModel.activitySectorOptions
            // The tapped index is wrapped in a fresh mutableStateOf, and
            // EditBottomSheetSingleSelectionConfirm is built and invoked at once. It is given
            // three routes: employment status goes on to the activity sector sheet, activity
            // sector goes on to the job title sheet, and anything else dismisses.
            SingleSelectionListBottomSheetContainer(
                title = stringResource(
                    if (isEmployment) R.string.data_review_screen_section_information_additional_professional_situation
                    else R.string.data_review_screen_section_information_additional_activity_sector
                ),
                values = options.map { stringResource(it.localizedValueResourceId) },
                onSelectionChanged = { index, _ ->
                    EditBottomSheetSingleSelectionConfirm(
                        viewModel,
                        mutableStateOf(index),
                        screen,
                        onEmploymentStatus = { onNavigateToActivitySector(EditBottomSheetScreen.SheetActivitySector) },
                        onActivitySector = { onNavigateToJobTitle(EditBottomSheetScreen.SheetJobTitle) },
                        onOther = onDismiss,
                    ).invoke()
                },
                onClose = onDismiss,
            )
        }

        // The four free-text sheets share one layout: a single input and a confirm button.
        EditBottomSheetScreen.SheetJobTitle, EditBottomSheetScreen.SheetCityOfBirthText,
        EditBottomSheetScreen.SheetYearlyIncome, EditBottomSheetScreen.FinancialAssets -> {
            // Yearly income and financial assets count as amounts: they get a number keyboard and
            // AmountTextConfirmAction. Job title and city of birth get a text keyboard and
            // TextEditConfirm.
            val isAmount = screen == EditBottomSheetScreen.SheetYearlyIncome || screen == EditBottomSheetScreen.FinancialAssets
            // Keyed on screen, so the field restarts from the stored value when another text sheet
            // opens. Within one sheet, the typed text survives recomposition. Null stored data
            // starts the field empty.
            val text = remember(screen) { mutableStateOf(viewModel.getEditTargetData(screen).value.orEmpty()) }
            // The else branch covers FinancialAssets, the only screen left in this branch.
            val title = stringResource(
                when (screen) {
                    EditBottomSheetScreen.SheetJobTitle -> R.string.data_review_screen_section_information_additional_job_title
                    EditBottomSheetScreen.SheetCityOfBirthText -> R.string.data_review_screen_section_client_city_birth
                    EditBottomSheetScreen.SheetYearlyIncome -> R.string.data_review_screen_section_information_additional_annual_income
                    else -> R.string.data_review_screen_section_information_additional_financial_assets
                }
            )
            // Both confirm actions receive the same text state that the input writes to, so they
            // read whatever was typed last.
            val onConfirm: () -> Unit = if (isAmount) AmountTextConfirmAction(viewModel, text, screen, onDismiss)
            else TextEditConfirm(viewModel, text, screen, onDismiss)
            TitleBottomSheetContainer(title = title, onDismiss = onDismiss) {
                Column(modifier = Modifier.padding(horizontal = Layout.getHorizontalPadding())) {
                    TextInput(
                        textValue = text,
                        keyboardType = if (isAmount) KeyboardType.Number else KeyboardType.Text,
                        label = title,
                    )
                    // Confirm stays disabled while the text is blank; for example, a value of only
                    // spaces still counts as blank.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(vertical = BFBTheme.dimens.spacing),
                        text = stringResource(R.string.common_confirm),
                        enabled = text.value.isNotBlank(),
                        onClick = onConfirm,
                    )
                }
            }
        }

        EditBottomSheetScreen.SheetCityOfBirth -> {
            val communes by viewModel.communes.observeAsState()
            // Typed text is passed to CommuneQueryChanged. The list then shows whatever communes
            // the view model publishes in response.
            val query = remember { mutableStateOf("") }
            // A null commune list shows no rows.
            val communeList = communes.orEmpty()
            // The tapped index reads communeList from this same composition, so it picks the
            // commune whose name was shown at that position.
            SingleSelectionListBottomSheetContainer(
                title = stringResource(R.string.data_review_screen_section_client_city_birth),
                values = communeList.map { it.name },
                content = {
                    TextInput(
                        textValue = query,
                        keyboardType = KeyboardType.Text,
                        modifier = Modifier.padding(horizontal = Layout.getHorizontalPadding()),
                        onValueChange = CommuneQueryChanged(viewModel),
                    )
                },
                onSelectionChanged = { index, _ -> CommuneSelected(viewModel, onDismiss).invoke(communeList[index], index) },
                onClose = onDismiss,
            )
        }

        // Country of birth and issuing country share this list and the native-country title. The
        // single tapped country is wrapped in a one-element list for updateSelectedItems.
        EditBottomSheetScreen.SheetCountryOfBirth, EditBottomSheetScreen.SheetIssueCountry -> SingleSelectionListBottomSheetContainer(
            title = stringResource(R.string.data_review_screen_section_client_native_country),
            values = countryList.map { it.country },
            onSelectionChanged = { index, _ ->
                viewModel.updateSelectedItems(countries = listOf(countryList[index]), typeValue = screen)
                onDismiss()
            },
            onClose = onDismiss,
        )

        EditBottomSheetScreen.SheetNationality, EditBottomSheetScreen.SheetCountryTaxation -> {
            val isNationality = screen == EditBottomSheetScreen.SheetNationality
            // labelOf picks the nationality text or the country name. It is used both to build the
            // displayed values and to map the chosen labels back to countries.
            val labelOf: (Country) -> String = { if (isNationality) it.nationality else it.country }
            // preselected holds the current nationalities, or the countries of the current tax
            // residences, and is empty when the view model holds null.
            val preselected = if (isNationality) viewModel.nationalities.value.orEmpty()
            else viewModel.applicantTaxResidences.value.orEmpty().map { it.country }
            // Keyed on screen, so the selection starts from preselected, then follows the taps,
            // and resets when the other multi-choice sheet opens.
            val selection = remember(screen) { mutableStateOf(preselected) }
            // Selected labels are turned back into countries by filtering countryList, so two
            // countries sharing a label are selected together. Confirm is disabled while nothing
            // is selected. Tax countries lead on to the information taxation step; nationality
            // dismisses.
            MultiSelectionListBottomSheetContainer(
                title = stringResource(
                    if (isNationality) R.string.data_review_screen_section_client_nationality
                    else R.string.data_review_screen_section_information_additional_tax_residency, 1
                ),
                values = countryList.map(labelOf),
                preselectedItems = preselected.map(labelOf),
                content = {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(BFBTheme.dimens.spacing),
                        text = stringResource(R.string.common_confirm),
                        enabled = selection.value.isNotEmpty(),
                        onClick = CountrySelectionConfirm(
                            viewModel,
                            selection,
                            screen,
                            onTaxationSelected = { onNavigateToInformationTaxation(EditBottomSheetScreen.SheetInformationTaxation) },
                            onOtherSelected = onDismiss,
                        ),
                    )
                },
                onSelectionChanged = { _, _, selected -> selection.value = countryList.filter { labelOf(it) in selected } },
                onClose = onDismiss,
            )
        }

        EditBottomSheetScreen.SheetInformationTaxation, EditBottomSheetScreen.SheetNIFTaxation,
        EditBottomSheetScreen.CityTaxation -> {
            // Each time the step changes, the working copy selectedTaxResidences is seeded from
            // applicantTaxResidences, but only while it is still null. This keeps edits made in an
            // earlier step.
            LaunchedEffect(screen) {
                if (viewModel.selectedTaxResidences.value == null) {
                    viewModel.selectedTaxResidences.value = viewModel.applicantTaxResidences.value
                }
            }
            // Rows come from selectedTaxResidencesData, observed as state; while it is null, no
            // rows are drawn.
            val residences by viewModel.selectedTaxResidencesData.observeAsState()
            // A single TaxResidenceUpdate per view model is kept across recompositions. It
            // receives each edited copy of a residence.
            val update = remember(viewModel) { TaxResidenceUpdate(viewModel) }
            TitleBottomSheetContainer(
                title = stringResource(R.string.data_review_screen_section_information_additional_tax_residency, 1),
                onDismiss = onDismiss,
            ) {
                Column(modifier = Modifier.padding(horizontal = Layout.getHorizontalPadding())) {
                    residences.orEmpty().forEach { residence ->
                        Text(text = residence.country.country, style = BFBTheme.typography.body1)
                        // Only the tax number and city steps add an input under the country name.
                        // The information step lists the names only.
                        when (screen) {
                            // Residences whose isTaxIdRequired is false show no number field.
                            EditBottomSheetScreen.SheetNIFTaxation -> if (residence.isTaxIdRequired) {
                                // Keyed on the residence's country, so each row keeps its own text
                                // when the list is emitted again. A missing taxId starts the field
                                // empty.
                                val tin = remember(residence.country) { mutableStateOf(residence.taxId.orEmpty()) }
                                TextInput(
                                    textValue = tin,
                                    keyboardType = KeyboardType.Text,
                                    label = stringResource(R.string.data_review_screen_section_information_additional_tax_residency_number),
                                    onValueChange = { update(residence.copy(taxId = it)) },
                                )
                            }

                            EditBottomSheetScreen.CityTaxation -> {
                                // City fields follow the same per-country keying as the tax number
                                // fields.
                                val city = remember(residence.country) { mutableStateOf(residence.city) }
                                TextInput(
                                    textValue = city,
                                    keyboardType = KeyboardType.Text,
                                    label = stringResource(R.string.fiscal_information_card_subtitle_city),
                                    onValueChange = { update(residence.copy(city = it)) },
                                )
                            }

                            else -> Unit
                        }
                    }
                    // Only the information step offers the button that opens the country picker.
                    if (screen == EditBottomSheetScreen.SheetInformationTaxation) {
                        SecondaryButton(
                            modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
                            text = stringResource(R.string.data_review_screen_section_information_additional_tax_residency, 1),
                            onClick = { onNavigateToCountryTaxation(EditBottomSheetScreen.SheetCountryTaxation) },
                        )
                    }
                    // The steps run information, then tax number, then city. Only the city step
                    // builds TaxResidenceConfirm; it is given the current residences as state,
                    // remembered per residences value and empty when null, and it closes the
                    // sheet.
                    val confirm = when (screen) {
                        // The outer braces form the when branch, and the inner ones are the lambda
                        // passed to the button.
                        EditBottomSheetScreen.SheetInformationTaxation -> { { onNavigateToNifTaxation(EditBottomSheetScreen.SheetNIFTaxation) } }
                        EditBottomSheetScreen.SheetNIFTaxation -> { { onNavigateToCityTaxation(EditBottomSheetScreen.CityTaxation) } }
                        else -> TaxResidenceConfirm(viewModel, remember(residences) { mutableStateOf(residences.orEmpty()) }, onDismiss)
                    }
                    // This confirm button is never disabled, even when there are no rows.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(vertical = BFBTheme.dimens.spacing),
                        text = stringResource(R.string.common_confirm),
                        onClick = confirm,
                    )
                }
            }
        }

        // NONE draws only a 1dp spacer.
        EditBottomSheetScreen.NONE -> Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * Shown instead of the edit sheet for a field that can't be edited here (the birth date): the
 * applicant is told to contact customer service.
 */
@Composable
fun EditableDataReviewDisclaimer(onDismiss: () -> Unit, viewModel: DataReviewViewModel) {
    // The button and an outside dismiss both call the same onDismiss; the dialog has no other
    // action.
    BaseDialog(
        dismissButton = DialogButton(text = stringResource(R.string.common_confirm), onClick = onDismiss),
        onDismiss = onDismiss,
        title = stringResource(R.string.data_review_screen_section_client_date_birth),
        message = stringResource(R.string.data_review_edit_disclaimer_body),
    )
}

/**
 * A full-width continue button with the screen's horizontal padding; it only forwards the click to
 * onContinue.
 */
@Composable
fun DataReviewBottomBar(onContinue: () -> Unit) {
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Layout.getHorizontalPadding(), vertical = BFBTheme.dimens.spacing),
        text = stringResource(R.string.data_review_screen_section_continue),
        onClick = onContinue,
    )
}
