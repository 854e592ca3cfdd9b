/*
 * Lays out four address text fields, each followed by its error message, and a country drop-down
 * in one vertically spaced column. Each keystroke is first written into that field's own
 * MutableState. Then submitFormValues is called with all eight text states, both countries and
 * onAddressChange, so the caller gets the whole form on every change. Error flags and messages
 * come from the residential input states of addressFormState. The country field only reports
 * clicks through onCountrySelectionChange and edits nothing itself.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.bforbank.android.R
import com.webank.design_system.component.input.textFieldCore
import com.webank.design_system.component.selection.DropDownTextField
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.FieldErrorRes
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

/**
 * Holds no state of its own: the caller owns every MutableState passed in. The residential states
 * and postalCountry are not bound to any field here; they are only forwarded to submitFormValues
 * so that each submission carries them alongside the edited values.
 */
@Composable
internal fun PostalAddressFormAnimatedContent(
    modifier: Modifier,
    addressState: MutableState<String>,
    scrollState: ScrollState,
    complementState: MutableState<String>,
    postalCodeState: MutableState<String>,
    cityState: MutableState<String>,
    addressFormState: AddressFormState,
    onCountrySelectionChange: (CountrySelectionType) -> Unit,
    country: Country?,
    residentialComplementState: MutableState<String>,
    residentialPostCodeState: MutableState<String>,
    residentialCityState: MutableState<String>,
    residentialAddressState: MutableState<String>,
    postalCountry: Country?,
    onAddressChange: (AddressFormValues) -> Unit,
) {
    // Top padding and the gap between rows come from the theme, so every field and error row is
    // separated by the same spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.contentTopPadding),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.itemSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Address line, capped at 50 characters and capitalising each word. It gets the shared
        // scrollState together with addressFieldScrollOffset. The field turns red only when
        // residentialAddressInputState is INVALID. The new text is stored before submitFormValues
        // runs, so the submitted values already include it rather than the previous text.
        textFieldCore(
            textValue = addressState,
            keyboardType = KeyboardType.Text,
            placeholder = stringResource(R.string.additional_information_postal_address_screen_address_placeholder),
            isError = addressFormState.residentialAddressInputState == FormInputState.INVALID,
            maxLength = 50,
            scrollState = scrollState,
            scrollOffset = addressFieldScrollOffset,
            keyboardStyle = KeyboardCapitalization.Words,
            onValueChange = { query ->
                addressState.value = query
                submitFormValues(
                    addressState,
                    complementState,
                    postalCodeState,
                    cityState,
                    country,
                    residentialAddressState,
                    residentialComplementState,
                    residentialPostCodeState,
                    residentialCityState,
                    postalCountry,
                    onAddressChange
                )
            }
        )
        // Uses the same INVALID check as the field's isError, so the message and the red state
        // always appear together.
        FieldErrorRes(
            message = R.string.additional_information_postal_address_screen_address_error_content,
            visible = addressFormState.residentialAddressInputState == FormInputState.INVALID,
        )
        // Complement line, with the same store-then-submit order as the address field. No
        // maxLength is passed, so the length limit is textFieldCore's default.
        textFieldCore(
            textValue = complementState,
            keyboardType = KeyboardType.Text,
            placeholder = stringResource(R.string.additional_information_postal_address_screen_address_complement_placeholder),
            isError = addressFormState.residentialAdditionalAddressInputState == FormInputState.INVALID,
            scrollState = scrollState,
            scrollOffset = complementFieldScrollOffset,
            keyboardStyle = KeyboardCapitalization.Words,
            onValueChange = { query ->
                complementState.value = query
                submitFormValues(
                    addressState,
                    complementState,
                    postalCodeState,
                    cityState,
                    country,
                    residentialAddressState,
                    residentialComplementState,
                    residentialPostCodeState,
                    residentialCityState,
                    postalCountry,
                    onAddressChange
                )
            }
        )
        // Shown only while residentialAdditionalAddressInputState is INVALID, matching the
        // complement field above.
        FieldErrorRes(
            message = R.string.additional_information_postal_address_screen_additional_address_error_content,
            visible = addressFormState.residentialAdditionalAddressInputState == FormInputState.INVALID,
        )
        // Postal code uses a plain text keyboard, and neither scrollOffset nor maxLength is
        // passed.
        textFieldCore(
            textValue = postalCodeState,
            keyboardType = KeyboardType.Text,
            placeholder = stringResource(R.string.additional_information_postal_address_screen_address_postal_code_placeholder),
            isError = addressFormState.residentialPostCodeInputState == FormInputState.INVALID,
            scrollState = scrollState,
            keyboardStyle = KeyboardCapitalization.Words,
            onValueChange = { query ->
                postalCodeState.value = query
                submitFormValues(
                    addressState,
                    complementState,
                    postalCodeState,
                    cityState,
                    country,
                    residentialAddressState,
                    residentialComplementState,
                    residentialPostCodeState,
                    residentialCityState,
                    postalCountry,
                    onAddressChange
                )
            }
        )
        // Postal code error, driven by residentialPostCodeInputState.
        FieldErrorRes(
            message = R.string.additional_information_postal_address_screen_postal_code_error_content,
            visible = addressFormState.residentialPostCodeInputState == FormInputState.INVALID,
        )
        // City field, capped at 50 characters like the address line but without a scroll offset.
        // Each edit updates cityState and then resubmits the full form.
        textFieldCore(
            textValue = cityState,
            keyboardType = KeyboardType.Text,
            placeholder = stringResource(R.string.additional_information_postal_address_screen_address_city_placeholder),
            isError = addressFormState.residentialCityInputState == FormInputState.INVALID,
            maxLength = 50,
            scrollState = scrollState,
            keyboardStyle = KeyboardCapitalization.Words,
            onValueChange = { query ->
                cityState.value = query
                submitFormValues(
                    addressState,
                    complementState,
                    postalCodeState,
                    cityState,
                    country,
                    residentialAddressState,
                    residentialComplementState,
                    residentialPostCodeState,
                    residentialCityState,
                    postalCountry,
                    onAddressChange
                )
            }
        )

        // City error, visible only while residentialCityInputState is INVALID.
        FieldErrorRes(
            message = R.string.additional_information_postal_address_screen_city_error_content,
            visible = addressFormState.residentialCityInputState == FormInputState.INVALID,
        )
        // The label shows the selected country's name, or an empty label when country is null.
        // Because remember is keyed on onCountrySelectionChange, the click lambda survives
        // recomposition and is rebuilt only when a new callback instance arrives. Every click asks
        // for the RESIDENTIAL selection.
        DropDownTextField(
            label = country?.country ?: "",
            placeholder = stringResource(R.string.additional_information_postal_address_screen_address_country_placeholder),
            onClick = remember(onCountrySelectionChange) {
                { onCountrySelectionChange(CountrySelectionType.RESIDENTIAL) }
            }
        )
    }
}
