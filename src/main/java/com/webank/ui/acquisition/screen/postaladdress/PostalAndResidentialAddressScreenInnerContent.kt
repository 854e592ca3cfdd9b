/*
 * Builds the padded body of the postal and residential address screen and wires the caller's
 * callbacks into PostalAndResidentialAddressContent. Every input comes in through the constructor,
 * and invoke is the composable called with the inner padding. Two country-type handlers are built
 * inside the Box: a remembered one wrapping onCountrySelected with the selected-type state, and
 * one wrapping focusManager with onCountryTypeSelected. They are passed crosswise: the focusing
 * handler as onCountryTypeChanged and the remembered one as onCountrySelected.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

class PostalAndResidentialAddressScreenInnerContent(
    private val onDismiss: () -> Unit,
    private val content: @Composable (Modifier) -> Unit,
    private val formState: AddressFormState,
    private val onFormValuesChange: (AddressFormValues) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val suggestions: List<AddressesSuggestions>,
    private val onCountrySelected: (Country, CountrySelectionType) -> Unit,
    private val selectedCountryTypeState: MutableState<CountrySelectionType>,
    private val focusManager: FocusManager,
    private val onCountryTypeSelected: (CountrySelectionType) -> Unit
) {


    @Composable
    operator fun invoke(innerPadding: PaddingValues){
        Box(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            // remember keeps one handler across recompositions and builds a new one only when
            // onCountrySelected or selectedCountryTypeState is a different instance.
            val onCountryTypeChanged: (CountrySelectionType) -> Unit =
                remember(onCountrySelected, selectedCountryTypeState) {
                    CountryTypeChangeHandler(
                        selectedCountryTypeState = selectedCountryTypeState,
                        onCountrySelected = onCountrySelected
                    )
                }

            // This handler is not remembered, so a new object is created on every recomposition of
            // this Box.
            val onFocusCountryTypeChanged: (CountrySelectionType) -> Unit =
                FocusingCountryTypeHandler(
                    focusManager = focusManager,
                    onCountryTypeSelected = onCountryTypeSelected
                )

            // formState, suggestions and the form callbacks pass through unchanged; only the two
            // country handlers are swapped in here.
            PostalAndResidentialAddressContent(
                onDismiss = onDismiss,
                content = content,
                formState = formState,
                onFormValuesChange = onFormValuesChange,
                onCountryTypeChanged = onFocusCountryTypeChanged,
                onQueryChange = onQueryChange,
                onConfirm = onConfirm,
                onCancel = onCancel,
                suggestions = suggestions,
                onCountrySelected = onCountryTypeChanged
            )
        }
    }
}
