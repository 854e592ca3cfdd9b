/*
 * Builds the onboarding data review screen, where the applicant checks identity, contact, ID
 * document and additional financial data before continuing. The top-level composable owns the
 * shared state: a modal bottom sheet, the MutableState naming which edit sheet is showing, and a
 * disclaimer flag derived from the view model's isAccepted LiveData. Section composables read view
 * model LiveData and StateFlows and turn each value into a list of SectionField rows. Most edit
 * clicks go back through one onEditClick callback, which either opens the sheet on a chosen screen
 * or sets isAccepted to raise the disclaimer. Address and real estate edits leave the screen
 * through navigation callbacks instead, and a true saveSuccessEvent triggers onContinue.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionDataReviewScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.formatCurrency
import com.webank.core.currency.CurrencyManager
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import com.webank.domain.core.offer.OfferType
import com.webank.ui.acquisition.component.CardSelectionSection
import com.webank.ui.acquisition.component.DataReviewTopBar
import com.webank.ui.acquisition.component.SectionContent
import com.webank.ui.acquisition.component.SectionField

/**
 * Entry composable that wires analytics, navigation, the save-success observer and the edit sheet
 * around the scrollable content. Edit state is hoisted here so every section and the sheet share
 * the same editBottomSheetScreenState and sheetState.
 */
@SuppressLint("UnrememberedMutableState")
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun DataReviewInformationScreen(
    viewModel: DataReviewViewModel,
    onContinue: () -> Unit,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onCustomerServiceClicked: () -> Unit,
    onEditAddress: () -> Unit,
    onEditRealEstateEstimates: () -> Unit,
) {
    // Keyed on a constant, so the screen view is tracked once when the screen enters composition,
    // not on each recomposition.
    LaunchedEffect(true) {
        viewModel.analyticsTracker.trackScreen(AcquisitionDataReviewScreenTag.ApplicationReview)
    }
    // Shared by the top bar and the system back handler, so both paths log the same back event
    // before navigating.
    val onNavigateBack: () -> Unit = {
        viewModel.analyticsTracker.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionDataReviewScreenTag.ApplicationReview)
        navigateBack()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per onContinue, so recompositions hand the same Observer instance to observe.
    // LiveData ignores a repeat registration of an observer it already holds for the same owner,
    // so the callback is not attached twice.
    val saveSuccessObserver = remember(onContinue) {
        Observer<Boolean> { hasBeenSuccessful ->
            if (hasBeenSuccessful) {
                // A false emission is ignored; only a successful save moves the flow forward.
                onContinue()
            }
        }
    }
    // Runs on every recomposition. The registration is bound to the lifecycle owner, so LiveData
    // stops delivering and drops the observer once that owner is destroyed.
    viewModel.saveSuccessEvent.observe(lifecycleOwner, saveSuccessObserver)
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Starts hidden. skipHalfExpanded makes show() go straight to fully expanded instead of
    // stopping at half height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Names the screen the sheet renders and is NONE until an edit is clicked. Section edit
    // handlers and the sheet's own switching callbacks all write to it.
    val editBottomSheetScreenState = remember {
        mutableStateOf<EditBottomSheetScreen>(EditBottomSheetScreen.NONE)
    }

    // This state is rebuilt from isAccepted on every recomposition, so the view model's
    // isAccepted is what actually decides whether the disclaimer shows. It is null until
    // the LiveData has a value.
    val showDisclaimer = mutableStateOf(viewModel.isAccepted.observeAsState().value)
    // The second argument picks the route. False stores the screen and opens the sheet in a
    // coroutine, because show() suspends while it animates. True leaves the sheet alone and sets
    // isAccepted, which makes showDisclaimer true on the next recomposition and shows the
    // disclaimer.
    val onEditClick: (EditBottomSheetScreen, Boolean) -> Unit = { screen, showSheetOnVerifEmail ->
        if (!showSheetOnVerifEmail) {
            editBottomSheetScreenState.value = screen
            coroutineScope.launch {
                sheetState.show()
            }
        } else {
            viewModel.isAccepted.value = true
        }
    }

    // Intercepts system back so it is tracked exactly like the top bar back arrow.
    BackHandler(
        onBack = onNavigateBack,
    )

    // A null isAccepted, before the LiveData emits, counts as not shown. Dismissing writes false,
    // which hides the disclaimer on the next recomposition.
    if (showDisclaimer.value == true) {
        EditableDataReviewDisclaimer(onDismiss = { viewModel.isAccepted.value = false }, viewModel = viewModel)
    }

    // The sheet content always receives the current screen. The six lambdas let it switch to
    // another screen without closing, and each write is launched on the remembered scope.
    ModalBottomSheetLayout(
        sheetContent = {
            EditableDataReviewSheet(
                onDismiss = {
                    coroutineScope.launch {
                        // hide() suspends during the animation, hence the coroutine. Focus is
                        // cleared right away so an input inside the sheet does not keep focus
                        // after it closes.
                        sheetState.hide()
                    }
                    focusManager.clearFocus()
                },
                onCustomerServiceClicked = onCustomerServiceClicked,
                screen = editBottomSheetScreenState.value,
                viewModel = viewModel,
                { screen: EditBottomSheetScreen -> coroutineScope.launch { editBottomSheetScreenState.value = screen } },
                { screen: EditBottomSheetScreen -> coroutineScope.launch { editBottomSheetScreenState.value = screen } },
                { screen: EditBottomSheetScreen -> coroutineScope.launch { editBottomSheetScreenState.value = screen } },
                { screen: EditBottomSheetScreen -> coroutineScope.launch { editBottomSheetScreenState.value = screen } },
                { screen: EditBottomSheetScreen -> coroutineScope.launch { editBottomSheetScreenState.value = screen } },
                { screen: EditBottomSheetScreen -> coroutineScope.launch { editBottomSheetScreenState.value = screen } }
            )
        },
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = 8.dp,
        sheetState = sheetState
    ) {
        // onContinue is not handed to the bottom bar, which gets ContinueClickAction built from
        // the view model; in this screen onContinue runs only from the save observer above.
        Scaffold(
            topBar = {
                DataReviewTopBar(
                    onNavigateBack = { onNavigateBack() },
                    onNavigateToClientService = { onNavigateToClientService() },
                )
            },
            bottomBar = { DataReviewBottomBar(onContinue = ContinueClickAction(viewModel)) },
        ) {
            DefaultContent(
                viewModel = viewModel,
                editBottomSheetScreenState = editBottomSheetScreenState,
                onEditClick = onEditClick,
                showDisclaimer = showDisclaimer,
                onEditAddress = { onEditAddress() },
                onEditRealEstateEstimates = { onEditRealEstateEstimates() })
        }
    }
}

/**
 * Lists tax, employment, income and asset answers. Enum-like answers are shown through their
 * localized string resource and amounts through formatAmount. Every row opens a sheet screen
 * through onEditClick except real estate, which navigates away.
 */
@Composable
fun AdditionalInformationSection(
    editBottomSheetScreenState: MutableState<EditBottomSheetScreen>,
    onEditClick: (EditBottomSheetScreen) -> Unit,
    onEditRealEstateEstimates: () -> Unit,
    viewModel: DataReviewViewModel
) {
    val isUSCitizen by viewModel.usCitizenData.observeAsState()
    val professionalSituation by viewModel.employmentStatusData.observeAsState()
    val activitySector by viewModel.activitySectorData.observeAsState()
    val taxResidences by viewModel.applicantTaxResidencesData.observeAsState()
    // Real estate comes from a StateFlow, so it always has a value. The other answers are LiveData
    // and stay null until they emit.
    val realEstateWrapper by viewModel.realEstateEstimate.collectAsStateWithLifecycle()
    val jobTitle by viewModel.jobTitleData.observeAsState()
    val yearlyIncomeAmount by viewModel.yearlyIncomeData.observeAsState()
    val financialAssets by viewModel.financialAssetsData.observeAsState()

    // A null state and a null resource id both leave the field value null, and SectionContent
    // receives that null as is.
    val isUSCitizenData = isUSCitizen?.let { state ->
        state.localizedValueResourceId?.let { stringResource(it) }
    }
    val professionalSituationData = professionalSituation?.let { state ->
        state.localizedValueResourceId?.let { stringResource(it) }
    }

    val activitySectorData = activitySector?.let { state ->
        state.localizedValueResourceId?.let { stringResource(it) }
    }
    // Amounts must be empty or parse as a Double. An empty string yields null rather than a
    // formatted zero.
    val realEstateEstimate = formatAmount(realEstateWrapper.realEstateEstimate)
    val yearlyIncome = yearlyIncomeAmount?.let { formatAmount(it) }
    val financialAssetsAmount = financialAssets?.let { formatAmount(it) }
    // buildList keeps rows in insertion order, which is the order SectionContent shows them. The
    // remember calls inside it are keyed, so handlers survive recomposition while the state and
    // callback are unchanged.
    val sectionFields = buildList {
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_american_taxpayer),
                value = isUSCitizenData,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    SectionFieldsUSPersonSelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )

        // Each residence adds a country row, an optional tax ID row and a city row. Two residences
        // with only the first needing a tax ID therefore add five rows. The label is formatted
        // with index + 1, so the first residence shows 1.
        taxResidences?.forEachIndexed { index, taxResidence ->
            add(
                SectionField.SingleSectionField(
                    label = stringResource(R.string.data_review_screen_section_information_additional_tax_residency, index + 1),
                    value = taxResidence.country.country,
                    isEditable = true,
                    onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                        CountryTaxationSelection(editBottomSheetScreenState, onEditClick)
                    },
                )
            )
            // The tax ID row exists only when the residence requires one; otherwise it is left out
            // rather than shown empty.
            if (taxResidence.isTaxIdRequired) {
                add(
                    SectionField.SingleSectionField(
                        label = stringResource(R.string.data_review_screen_section_information_additional_tax_residency_number),
                        value = taxResidence.taxId,
                            isEditable = true,
                        onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                            NifTaxationSelection(editBottomSheetScreenState, onEditClick)
                        },
                    )
                )
            }
            // The city row sets the screen itself before calling onEditClick. DefaultContent's
            // adapter then sets the same screen again and opens the sheet.
            add(
                SectionField.SingleSectionField(
                    label = stringResource(R.string.fiscal_information_card_subtitle_city),
                    value = taxResidence.city,
                    isEditable = true,
                    onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                        { editBottomSheetScreenState.value = EditBottomSheetScreen.CityTaxation; onEditClick(EditBottomSheetScreen.CityTaxation) }
                    },
                )
            )
        }
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_professional_situation),
                value = professionalSituationData,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    EmploymentStatusSelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_activity_sector),
                value = activitySectorData,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    ActivitySectorSelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_job_title),
                value = jobTitle,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    JobTitleSelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_annual_income),
                value = yearlyIncome,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    { editBottomSheetScreenState.value = EditBottomSheetScreen.SheetYearlyIncome; onEditClick(EditBottomSheetScreen.SheetYearlyIncome) }
                },
            )
        )
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_financial_assets),
                value = financialAssetsAmount,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    FinancialAssetsSelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
        // Unlike the other rows, this edit bypasses the sheet and calls the navigation callback.
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_real_estate),
                value = realEstateEstimate,
                isEditable = true,
                onEditClicked = remember(onEditRealEstateEstimates) {
                    { onEditRealEstateEstimates() }
                },
            )
        )
    }
    SectionContent(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
        iconRes = R.drawable.ic_section_additional_information,
        titleRes = R.string.data_review_screen_section_information_additional,
        fields = sectionFields
    )
}

/**
 * Shows the chosen offer with a card illustration picked by offer type. It renders nothing when no
 * summary is available.
 */
@Composable
fun CardSection(summary: OfferTypeSummary?, modifier: Modifier = Modifier) {
    if (summary == null) return

    // Used as an expression, this when must cover every OfferType, so a new offer type needs its
    // own illustration branch before this compiles.
    val iconRes = when (summary.offerType) {
        OfferType.BASIC -> R.drawable.illustration_card_basic_small
        OfferType.BOOST -> R.drawable.illustration_card_boost_small
    }

    CardSelectionSection(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.dimens.spacing),
        title = summary.offerName,
        subTitle = summary.shortDescription,
        iconRes = R.drawable.ic_cards,
        imageRes = iconRes,
        textRes = R.string.data_review_screen_section_offer,
    )
}

/**
 * Shows email, phone and residential address from the applicant state. Only the address is
 * editable, and its edit calls onAction instead of opening the sheet. A null applicant leaves all
 * three values null.
 */
@Composable
fun ContactSection(applicantData: State<ApplicantData?>, onAction: () -> Unit) {
    val applicant = applicantData.value
    // The address row joins street and number, postal code and city with a comma and space between
    // them, and is flagged multiLine.
    val fields = listOf(
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_contact_mail),
            value = applicant?.email,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_contact_number),
            value = applicant?.number,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_contact_residential_address),
            value = applicant?.residentialAddress?.let { address ->
                address.streetAndNumber + ", " + address.postCode + ", " + address.city
            },
           isEditable = true,
           multiLine = true,
           onEditClicked = remember(onAction) {
               { onAction() }
           },
        )
    )
        SectionContent(
            modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
            iconRes = R.drawable.ic_filled_send,
            titleRes = R.string.data_review_screen_section_contact,
            fields = fields
        )
}

/**
 * Shows identity fields. Civility, birth date, birth country, birth city and nationality are
 * editable; first name, last name and birth department are display-only.
 */
@Composable
fun CustomerSection(
    applicantData: State<ApplicantData?>,
    editBottomSheetScreenState: MutableState<EditBottomSheetScreen>,
    onEditClick: (EditBottomSheetScreen, Boolean) -> Unit,
    viewModel: DataReviewViewModel,
    showDisclaimer: MutableState<Boolean?>
) {
    val civility by viewModel.civilityData.observeAsState()
    val birthAreaCode by viewModel.birthAreaCodeData.observeAsState()
    val nationalities by viewModel.nationalitiesTextData.observeAsState()
    // Kept as a State rather than delegated, so the city-of-birth click handler reads the country
    // current at click time, not the value seen when it was remembered.
    val birthCountry = viewModel.birthCountryNameData.observeAsState()
    // The birth city comes from a different source depending on whether the birth country is France
    val birthCity = if (birthCountry.value == Country.FRANCE.country) {
        viewModel.birthCityInFranceData.observeAsState()
    } else {
        viewModel.birthCityData.observeAsState()
    }
    val birthDate by viewModel.birthDateTextData.observeAsState()

    val civilityData = civility?.let { state ->
        state.localizedValueResourceId?.let { stringResource(it) }
    }

    val sectionFields = buildList {
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_civility),
                value = civilityData,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    CivilitySelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
        // Names come straight from applicantData and take no edit handler.
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_first_name),
                value = applicantData.value?.firstName,
            )
        )
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_last_name),
                value = applicantData.value?.lastName,
            )
        )
        // Birth date is the only field whose edit depends on showDisclaimer. While the disclaimer
        // is not shown, the click goes to the disclaimer instead of the sheet.
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_date_birth),
                value = birthDate,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, showDisclaimer, onEditClick) {
                    { onEditClick(editBottomSheetScreenState.value, showDisclaimer.value != true) }
                },
            )
        )

        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_native_country),
                value = birthCountry.value,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    CountryOfBirthSelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_city_birth),
                value = birthCity.value,
                isEditable = true,
                onEditClicked = remember(birthCountry, editBottomSheetScreenState, onEditClick) {
                    {
                        // France opens the list-based city sheet and any other country the
                        // free-text one, matching where the displayed city was read from. The
                        // screen is stored before onEditClick so the sheet opens on it.
                        val target = if (birthCountry.value == Country.FRANCE.country) EditBottomSheetScreen.SheetCityOfBirth
                        else EditBottomSheetScreen.SheetCityOfBirthText
                        editBottomSheetScreenState.value = target
                        onEditClick(target, false)
                    }
                },
            )
        )
        // The birth department row appears only for a birth in France and has no edit handler.
        if(birthCountry.value == Country.FRANCE.country){
            add(
                SectionField.SingleSectionField(
                    label = stringResource(R.string.data_review_screen_section_client_department_birth),
                    value = birthAreaCode,
                )
            )
        }
        add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_client_nationality),
                value = nationalities,
                isEditable = true,
                onEditClicked = remember(editBottomSheetScreenState, onEditClick) {
                    NationalitySelection(editBottomSheetScreenState, onEditClick)
                },
            )
        )
    }
    SectionContent(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
        iconRes = R.drawable.ic_circled_filled_user,
        titleRes = R.string.data_review_screen_section_client,
        fields = sectionFields
    )
}

/**
 * Lays out the four review sections in a vertically scrolling surface and shares one collected
 * applicant state among them.
 */
@Composable
fun DefaultContent(
    viewModel: DataReviewViewModel,
    editBottomSheetScreenState: MutableState<EditBottomSheetScreen>,
    onEditClick: (EditBottomSheetScreen, Boolean) -> Unit,
    showDisclaimer: MutableState<Boolean?>,
    onEditAddress: () -> Unit,
    onEditRealEstateEstimates: () -> Unit
) {
    // applicantData is a StateFlow collected with lifecycle awareness, so collection pauses while
    // the lifecycle is below STARTED.
    val applicantData = viewModel.applicantData.collectAsStateWithLifecycle()
    val isFinancialAssetValid by viewModel.isFinancialAssetsValid.observeAsState()

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Layout.getHorizontalPadding()),
        color = BFBTheme.colors.background
    ) {
        Column {
            CustomerSection(
                applicantData = applicantData,
                editBottomSheetScreenState = editBottomSheetScreenState,
                onEditClick = onEditClick,
                viewModel = viewModel,
                showDisclaimer = showDisclaimer)

            ContactSection(applicantData = applicantData) { onEditAddress() }
            IdCardSection(applicantData = applicantData, viewModel = viewModel)

            // Fixes the disclaimer flag to false, so additional-information edits always open the
            // sheet and never raise the disclaimer.
            AdditionalInformationSection(
                editBottomSheetScreenState = editBottomSheetScreenState,
                onEditClick = { screen -> onEditClick(screen, false) },
                onEditRealEstateEstimates = { onEditRealEstateEstimates() },
                viewModel = viewModel
            )
        }
    }
}

/**
 * Shows the ID document data with no edit handler on any row. Place of issue is read from
 * birthCityData and every other row from applicantData.
 */
@Composable
fun IdCardSection(applicantData: State<ApplicantData?>, viewModel: DataReviewViewModel) {
    val placeOfIssue by viewModel.birthCityData.observeAsState()
    val sectionFields = listOf(
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_id_card_type),
            value = applicantData.value?.idCardType,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_id_card_id_number),
            value = applicantData.value?.idDocNumber,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_id_card_issuing_authority),
            value = applicantData.value?.issuingAuthority,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_id_card_place_issue),
            value = placeOfIssue,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_id_card_date_issue),
            value = applicantData.value?.issueDate,
        ),
        SectionField.SingleSectionField(
            label = stringResource(R.string.data_review_screen_section_id_card_expiration_date),
            value = applicantData.value?.expirationDate,
        )
    )
    SectionContent(
        modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
        iconRes = R.drawable.ic_filled_id_card,
        titleRes = R.string.data_review_screen_section_id_card,
        fields = sectionFields
    )
}

/**
 * Shared by all three amount rows despite the parameter name. It formats in euros with the
 * currency symbol; for example "1500" becomes 1500.0 before formatting.
 */
private fun formatAmount(realEstateEstimation: String): String? {
    // Empty input means no amount was entered, so the row gets null.
    if (realEstateEstimation.isEmpty()) return null
    return formatCurrency(
        amount = realEstateEstimation.toDouble(),
        currency = CurrencyManager.findCurrencyModel("EUR"),
        style = CurrencyFormattingStyle.SYMBOL)
}
