/*
 * Renders the postal and residential address screen in the Compose preview, with postal mode
 * switched on and most callbacks inert. A remembered MutableState holds the form state, and the
 * two handlers built from it write back into it. Tapping show-form therefore opens the bottom
 * sheet, typing in search closes it, and every other event does nothing.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableSharedFlow

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState

@Composable
@Preview
fun PostalAddressScreenPreview() {
    // remember keeps the same MutableState across recompositions, so writes from the handlers are
    // not lost.
    val state = remember {
        mutableStateOf(
            AddressFormState(
                isPostalAddress = true
            )
        )
    }
    // Arguments are passed by position, so their order must match the screen's parameter list.
    // Reading state.value here makes the preview recompose after each write.
    PostalAndResidentialAddressScreen(
        state.value,
        null,
        {},
        MutableSharedFlow(),
        PostalAddressPreviewOnScreenCreated,
        {},
        PostalAddressPreviewOnNavigateBack,
        {},
        PostalAddressPreviewOnContinueClicked,
        PostalAddressPreviewOnContinueAction,
        PostalAddressPreviewOnCountrySelected,
        PostalAddressPreviewOnFormDataChanged,
        emptyList(),
        remember(state) { PostalAddressPreviewOnSearchValueChanged(state) },
        PostalAddressPreviewOnShowFormAddressClicked(state),
        PostalAddressPreviewOnSearchClear,
        emptyList(),
        PostalAddressPreviewOnCountryUpdated,
    )
}
