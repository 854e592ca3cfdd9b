/*
 * Connects the shared postal and residential address screen to a data-review step. The main
 * composable collects the view model's form state, nationalities and address suggestions as
 * lifecycle-aware state. It passes them to PostalAndResidentialAddressScreen together with
 * callbacks that forward each user action to the view model. Only a finished Address leaves
 * through onContinue. A header composable supplies the title, and a preview drives the same screen
 * from local state instead of a view model.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressScreen
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The residentialAddress given here fills the address parameter, and both country callbacks send
 * their arguments to the same view model update method.
 */
@Composable
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun DataReviewPostalAndResidentialAddressScreen(
    viewModel: PostalAndResidentialAddressViewModel,
    residentialAddress: Address?,
    onNavigateBack: () -> Unit,
    onContinue: (Address) -> Unit
) {
    // Collection follows the lifecycle, so these three values update recompositions only while the
    // screen's lifecycle is at least started.
    val formState by viewModel.formState.collectAsStateWithLifecycle()
    val nationalities by viewModel.nationalities.collectAsStateWithLifecycle()
    val addresses by viewModel.suggestions.collectAsStateWithLifecycle()
    // Back navigation calls onBackClicked on the view model before the caller's callback. Submit
    // events are passed on as a read-only SharedFlow. onContinueClicked only notifies the view
    // model, while onContinueAction hands the chosen Address to the caller.
    PostalAndResidentialAddressScreen(
        formState = formState,
        address = residentialAddress,
        setExistingAddress = {
            viewModel.setExistingAddress(it)
        },
        addressFilled = viewModel.addressSubmitEvents.asSharedFlow(),
        onScreenCreated = {
            viewModel.onScreenCreated()
        },
        screenHeader = { ScreenHeader(it) },
        onNavigateBack = {
            viewModel.onBackClicked()
            onNavigateBack()
        },
        topBar = {},
        onContinueClicked = { viewModel.onContinueClicked() },
        onContinueAction = { onContinue(it) },
        onCountrySelected = { country, countrySelectionType ->
            viewModel.updateSelectedAddressCountry(country, countrySelectionType)
        },
        onFormDataChanged = { values -> viewModel.updateAddressFormValues(values) },
        nationalities = nationalities,
        onSearchValueChanged = { viewModel.updateAddressList(it) },
        onShowFormAddressClicked = { viewModel.onShowAddressFormClicked() },
        onSearchClear = { viewModel.clearSearch() },
        addressList = addresses,
        onCountryUpdated = { country, countrySelectionType ->
            viewModel.updateSelectedAddressCountry(
                country,
                countrySelectionType
            )
        }
    )
}

/**
 * The modifier comes from the screenHeader slot of the address screen, which calls this with its
 * own modifier.
 */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.additional_information_postal_address_screen_title),
        modifier = modifier,
        color = BFBTheme.colors.titleText,
        style = BFBTheme.typography.screenTitle,
    )
}

@Preview
@Composable
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
private fun AdditionalInformationPostalAddressScreenPreview() {
    // Held with remember so the form state survives recomposition; the form starts visible.
    val currentState = remember {
        mutableStateOf(
            AddressFormState(
                isFormVisible = true
            )
        )
    }
    // Local state stands in for the view model. Any search text hides the form and the show-form
    // action makes it visible again, so the preview can switch between the two views. The search
    // lambda is remembered against currentState so its identity stays stable across
    // recompositions.
    PostalAndResidentialAddressScreen(
        formState = currentState.value,
        address = null,
        setExistingAddress = { },
        addressFilled = MutableSharedFlow(),
        onScreenCreated = { },
        screenHeader = { ScreenHeader(it) },
        onNavigateBack = { },
        topBar = { },
        onContinueClicked = { },
        onContinueAction = { },
        onCountrySelected = { _, _ -> },
        onFormDataChanged = { },
        nationalities = emptyList(),
        onSearchValueChanged = remember(currentState) {
            { _: String ->
                currentState.value = currentState.value.copy(
                    isFormVisible = false
                )
            }
        },
        onShowFormAddressClicked = {
            currentState.value = currentState.value.copy(
                isFormVisible = true
            )
        },
        onSearchClear = { },
        addressList = emptyList(),
        onCountryUpdated = { _, _ -> }
    )
}
