/*
 * Connects the postal and residential address form to its view model for the
 * additional-information onboarding step, and supplies the heading shown above that form. The
 * wrapper collects three view-model flows in a lifecycle-aware way. It passes their current
 * values, plus view-model method references as callbacks, into the shared address screen. A
 * private preview drives the same screen from local state instead, with no-op callbacks.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.ui.acquisition.component.AdditionalInformationTopBar
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressScreen
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun AdditionalInformationPostalAndResidentialAddressScreen(
    viewModel: PostalAndResidentialAddressViewModel,
    address: Address?,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (Address) -> Unit
) {
    // Each collector only gathers values while the lifecycle is at least STARTED. Reading `.value`
    // below makes this composable recompose on every new form state, nationality list or
    // suggestion list.
    val formState = viewModel.formState.collectAsStateWithLifecycle()
    val nationalities = viewModel.nationalities.collectAsStateWithLifecycle()
    val suggestions = viewModel.suggestions.collectAsStateWithLifecycle()
    // Back navigation calls the view model first and the caller's handler second. The submit
    // events are exposed as a read-only shared flow, so the screen can observe them but not emit.
    // Both the country-selected and country-updated callbacks go to the same view-model method.
    PostalAndResidentialAddressScreen(
        formState = formState.value,
        address = address,
        setExistingAddress = viewModel::setExistingAddress,
        addressFilled = viewModel.addressSubmitEvents.asSharedFlow(),
        onScreenCreated = viewModel::onScreenCreated,
        screenHeader = { modifier -> ScreenHeader(modifier) },
        onNavigateBack = {
            viewModel.onBackClicked()
            onNavigateBack()
        },
        topBar = { onNavigateBackTopBar ->
            AdditionalInformationTopBar(
                onNavigateBack = onNavigateBackTopBar,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        onContinueClicked = viewModel::onContinueClicked,
        onContinueAction = onContinue,
        onCountrySelected = viewModel::updateSelectedAddressCountry,
        onFormDataChanged = viewModel::updateAddressFormValues,
        nationalities = nationalities.value,
        onSearchValueChanged = viewModel::updateAddressList,
        onShowFormAddressClicked = viewModel::onShowAddressFormClicked,
        onSearchClear = viewModel::clearSearch,
        addressList = suggestions.value,
        onCountryUpdated = viewModel::updateSelectedAddressCountry
    )
}

/**
 * Receives its modifier through the screenHeader slot, so the shared screen decides where the
 * heading sits. It stacks the title over the body text.
 */
@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier
) = Column(modifier) {
    Text(
        text = stringResource(id = R.string.additional_information_postal_address_screen_title),
        color = BFBTheme.colors.primary,
        style = BFBTheme.typography.headline
    )
    // The body text's top padding of medium spacing is its only separation from the title. The
    // Column itself adds no spacing.
    Text(
        stringResource(id = R.string.additional_information_postal_address_screen_body),
        modifier = Modifier.padding(top = BFBTheme.spacing.medium),
        color = BFBTheme.colors.secondary,
        style = BFBTheme.typography.body
    )
}

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalTextApi::class)
@Composable
private fun AdditionalInformationPostalAddressScreenPreview() {
    // The preview starts with the form hidden. Only address text changes and the manual-entry
    // button change it, toggling isFormVisible off and on.
    var formFieldsState by remember { mutableStateOf(AddressFormState()) }

    // Local function passed by reference below. `copy` keeps every other form field and only shows
    // the form.
    fun onShowAddressFormClicked() {
        formFieldsState = formFieldsState.copy(isFormVisible = true)
    }

    // The header and top bar are empty lambdas, so the preview shows only the form area. Nothing
    // emits to the fresh addressFilled flow here.
    PostalAndResidentialAddressScreen(
        formState = formFieldsState,
        address = null,
        setExistingAddress = {},
        addressFilled = MutableSharedFlow<Address>(),
        onScreenCreated = {},
        screenHeader = {},
        onNavigateBack = {},
        topBar = {},
        onContinueClicked = {},
        onContinueAction = {},
        onCountrySelected = { _, _ -> },
        onFormDataChanged = {},
        nationalities = emptyList(),
        onSearchValueChanged = { formFieldsState = formFieldsState.copy(isFormVisible = false) },
        onShowFormAddressClicked = ::onShowAddressFormClicked,
        onSearchClear = {},
        addressList = emptyList(),
        onCountryUpdated = { _, _ -> },
    )
}
