/*
 * Shows a read-only summary of a customer's tax residence data: a US-taxpayer row, then one group
 * per residence with country, an optional tax number and city, and a clickable help text below.
 * ProfileFiscalResidenceScreen is the entry point. It tracks the screen, routes back navigation
 * through event tracking, forwards view model error events to onError and collects
 * fiscalResidenceState. ProfileFiscalResidenceScaffold adds the top bar and pads the content by
 * the scaffold's insets. ProfileFiscalResidenceSection turns the data into the SectionField list
 * that SectionContent renders, and the previews feed the scaffold fixed data with no view model.
 */
package com.webank.ui.acquisition.screen.profile.information.fiscal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SectionContent
import com.webank.ui.acquisition.component.SectionField
import com.webank.ui.acquisition.component.FiscalSettingsTopBar
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import com.webank.ui.acquisition.screen.profile.information.models.ProfileFiscalResidence

@Composable
@ExperimentalComposeUiApi
fun ProfileFiscalResidenceSection(
    usPerson: String?,
    residences: List<ProfileFiscalResidence>?,
    onLinkClicked: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding())
    ) {
        // The list is a plain local rebuilt on every recomposition, and the US-taxpayer row is
        // always added first, even when residences is null or empty.
        val sectionFields = mutableListOf<SectionField>()

        sectionFields.add(
            SectionField.SingleSectionField(
                label = stringResource(R.string.data_review_screen_section_information_additional_american_taxpayer),
                value = usPerson
            )
        )

        // Null or a single residence gives false; two or more give true, which switches every
        // label to its numbered resource and turns on vertical dividers. For example, the
        // two-residence preview gets numbered labels, the single one plain titles.
        val isMultipleResidence = residences?.size?.let { it > 1 } ?: false

        val sectionFiscalEntries = mutableListOf<SectionField>().apply {
            // A null list adds no groups, so only the US-taxpayer row shows. Each residence
            // becomes one vertical group; the first gets firstSectionSpacing above it and later
            // ones sectionSpacing.
            residences?.forEachIndexed { index, residence ->
                add(
                    SectionField.VerticalSectionFields(
                        fields = mutableListOf<SectionField.SingleSectionField>().apply {
                            // The label takes index + 1 as its format argument, so with multiple
                            // residences the first is numbered 1, the second 2. The rows are built
                            // non-editable with a no-op edit callback.
                            add(
                                SectionField.SingleSectionField(
                                    label = if (isMultipleResidence) stringResource(R.string.settings_profile_fiscal_information_tax_residences_title, index + 1)
                                    else stringResource(R.string.settings_profile_fiscal_information_tax_residence_title),
                                    value = residence.countryName,
                                    showVerticalDivider = isMultipleResidence,
                                    isEditable = false,
                                    onEditClicked = {}
                                )
                            )
                            // The tax number row is skipped when taxNumber is null, so a group has
                            // either two rows (country, city) or three.
                            residence.taxNumber?.let {
                                add(
                                    SectionField.SingleSectionField(
                                        label = if (isMultipleResidence) stringResource(R.string.settings_profile_fiscal_information_tax_identification_numbers_title, index + 1)
                                        else stringResource(R.string.settings_profile_fiscal_information_tax_identification_number_title),
                                        value = it,
                                        showVerticalDivider = isMultipleResidence,
                                        isEditable = false,
                                        onEditClicked = {}
                                    )
                                )
                            }
                            add(
                                SectionField.SingleSectionField(
                                    label = if (isMultipleResidence) stringResource(R.string.settings_profile_fiscal_information_tax_city_residences_title, index + 1)
                                    else stringResource(R.string.settings_profile_fiscal_information_tax_city_residence_title),
                                    value = residence.cityName,
                                    showVerticalDivider = isMultipleResidence,
                                    isEditable = false,
                                    onEditClicked = {}
                                )
                            )
                        },
                        spaceTopVerticalSection = if (index == 0) BFBTheme.dimens.firstSectionSpacing else BFBTheme.dimens.sectionSpacing
                    )
                )
            }
        }

        // The residence groups follow the US-taxpayer row, keeping that row at the top of the
        // rendered section.
        sectionFields.addAll(sectionFiscalEntries)

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {

            SectionContent(
                fields = sectionFields
            )

            Spacer(modifier = Modifier.weight(1f))

            // Only this help text is interactive; a tap calls onLinkClicked, which the screen
            // wires to onCustomerServiceClicked.
            Text(
                text = stringResource(id = R.string.settings_fiscal_residence_screen_help_text),
                modifier = Modifier.clickable { onLinkClicked() },
                color = BFBTheme.colors.helpText,
                style = BFBTheme.typography.helpText
            )
        }
    }
}

@Composable
@ExperimentalComposeUiApi
fun ProfileFiscalResidenceScreen(
    viewModel: ProfileInformationViewModel,
    navigateBack: () -> Unit,
    onCustomerServiceClicked: () -> Unit,
    onError: (Exception) -> Unit
) {

    // A constant key runs the tracking call once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionProfileScreenTag.ProfileFiscalInformation)
    }

    // Both the system back gesture and the top bar's back action use this lambda, so the back
    // event is tracked before navigateBack runs on either path.
    val managedNavigateBack = {
        viewModel.trackEvent(
            eventTag = BackEventTag.CAActionBackEventTag,
            screenTag = AcquisitionProfileScreenTag.ProfileFiscalInformation
        )
        navigateBack()
    }

    BackHandler(onBack = managedNavigateBack)

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on onError, the same Observer instance is reused across recompositions until a
    // different onError is passed.
    val observer = remember(onError) {
        Observer<Exception> { exception ->
            onError(exception)
        }
    }
    // This runs on every recomposition, but LiveData ignores a repeat observe with the same
    // observer and owner, and it removes the observer when that lifecycle is destroyed.
    viewModel.errorEvent.observe(lifecycleOwner, observer)

    // State is collected only while the lifecycle is at least STARTED; each new emission
    // recomposes the scaffold.
    val uiState by viewModel.fiscalResidenceState.collectAsStateWithLifecycle()

    // The US-taxpayer value is resolved here from its resource id to a localized string, so the
    // section only receives display text.
    ProfileFiscalResidenceScaffold(
        onNavigateBack = managedNavigateBack,
        usPerson = stringResource(uiState.usPerson.localizedValueResourceId),
        residences = uiState.fiscalResidences,
        onLinkClicked = onCustomerServiceClicked,
    )
}

@Composable
@ExperimentalComposeUiApi
fun ProfileFiscalResidenceScaffold(
    onNavigateBack: () -> Unit,
    usPerson: String?,
    residences: List<ProfileFiscalResidence>?,
    onLinkClicked: () -> Unit
) {
    // The content Box takes the scaffold's padding values so the section sits below the top bar;
    // the bottom bar is left empty.
    Scaffold(
        topBar = {
            FiscalSettingsTopBar(
                onNavigateBack = onNavigateBack
            )
        },
        bottomBar = {},
        content = {
            Box(
                modifier = Modifier.padding(it)
            ) {
                ProfileFiscalResidenceSection(
                    usPerson = usPerson,
                    residences = residences,
                    onLinkClicked = onLinkClicked
                )
            }
        }
    )
}

/**
 * Two residences exercise the multiple-residence branch: numbered labels and vertical dividers.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
fun ProfileMultipleFiscalResidenceScreenPreview() {
    ProfileFiscalResidenceScaffold(
        onNavigateBack = {},
        usPerson = "NO",
        residences = listOf(
            ProfileFiscalResidence("Paris", "FRANCE", "1234567891234"),
            ProfileFiscalResidence("Rome", "ITALY", "1234567891234"),
        ),
        onLinkClicked = {}
    )
}

/**
 * A single residence exercises the unnumbered labels with no vertical dividers.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
fun ProfileSingleFiscalResidenceScreenPreview() {
    ProfileFiscalResidenceScaffold(
        onNavigateBack = {},
        usPerson = "NO",
        residences = listOf(
            ProfileFiscalResidence("Paris", "FRANCE", "1234567891234")
        ),
        onLinkClicked = {}
    )
}
