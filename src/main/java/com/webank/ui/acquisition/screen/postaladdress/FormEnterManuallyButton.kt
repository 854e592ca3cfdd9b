/*
 * Draws a ghost button whose text reflects whether the address form is valid, spaced by the
 * theme's large spacing; a click goes through FormManualEntryClickHandler, which runs onClick,
 * clears focus and then calls onDone.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState

import com.bforbank.android.R

@Composable
internal fun AnimatedVisibilityScope.FormEnterManuallyButton(
    state: AddressFormState,
    onClick: () -> Unit,
    focusManager: FocusManager,
    onDone: () -> Unit
) {
    // Only FormInputState.VALID picks the modify-manually text; every other state shows the
    // enter-manually text.
    val label = if (state.isFormValid == FormInputState.VALID) {
        stringResource(R.string.additional_information_postal_address_screen_modify_manually)
    } else {
        stringResource(R.string.additional_information_postal_address_screen_enter_manually)
    }
    // The click handler is built anew on each composition from the three callbacks.
    GhostButton(
        modifier = Modifier.padding(top = BFBTheme.spacing.large),
        text = label,
        onClick = FormManualEntryClickHandler(onClick, focusManager, onDone)
    )
}
