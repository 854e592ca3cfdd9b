/*
 * Renders the add-beneficiary screen for an IDE preview in a finished state, with both fields
 * valid, the IBAN marked reachable and the add status set to SUCCESS. It builds the whole
 * AddBeneficiaryState by hand and passes named singleton function objects as the actions. Those
 * defined in the files alongside it ignore their arguments, so typing, validating or navigating in
 * the preview changes nothing.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.webank.repo.payment.model.IbanReachability
import com.webank.ui.payment.beneficiary.add.models.AddBeneficiaryStatus
import com.webank.ui.payment.beneficiary.add.models.IbanInputFieldState
import com.webank.ui.payment.beneficiary.add.models.ReachabilityStatus
import com.webank.ui.payment.common.FieldState
import com.webank.utils.SingleLiveEvent

/**
 * showSystemUi draws the preview inside a device frame with system bars, and showBackground paints
 * a background behind the content.
 */
@Preview(name = "Add Beneficiary - IBAN Success", showBackground = true, showSystemUi = true)
@Composable
fun AddBeneficiaryScreenIbanSuccessPreview() {
    // Calls the variant that takes state directly, along with new, empty SingleLiveEvent
    // instances, so the preview needs no ViewModel. The fixed values below are its only input, so
    // every render shows the same screen, and editing any of them changes what the preview
    // displays.
    AddBeneficiaryScreenWithState(
        uiState = AddBeneficiaryState(
            ibanFieldStatus = IbanInputFieldState.Valid,
            nameFieldStatus = FieldState.VALID,
            nameValue = "Jane Doe",
            ibanValue = "FR04 3049 9393 0303",
            ibanReachabilityState = ReachabilityStatus.Reachable(
                ibanReachability = IbanReachability(
                    iban = "2293828283",
                    bicCode = "Crédit du nord",
                    reachability = true,
                ),
            ),
            originWorkflow = true,
            addBeneficiaryStatus = AddBeneficiaryStatus.SUCCESS,
        ),
        authenticateBeneficiary = SingleLiveEvent(),
        authorizeTransaction = SingleLiveEvent(),
        actions = AddBeneficiaryActions(
            form = AddBeneficiaryFormActions(
                onNameChanged = AddBeneficiaryScreenIbanSuccessPreviewOnNameChanged,
                onIbanChanged = AddBeneficiaryScreenIbanSuccessPreviewOnIbanChanged,
                onAddBeneficiary = AddBeneficiaryScreenIbanSuccessPreviewOnAddBeneficiary,
                onBeneficiaryListClosed = AddBeneficiaryScreenIbanSuccessPreviewOnBeneficiaryListClosed,
                onNavigateBack = AddBeneficiaryScreenIbanSuccessPreviewOnNavigateBack,
                onNavigateAway = AddBeneficiaryScreenIbanSuccessPreviewCallback6,
                onNavigateToBeneficiaryList = AddBeneficiaryScreenIbanSuccessPreviewCallback7,
            ),
            resetAuth = AddBeneficiaryScreenIbanSuccessPreviewCallback8,
            onBiometricSCAResultChange = AddBeneficiaryScreenIbanSuccessPreviewCallback9,
            validateIban = AddBeneficiaryScreenIbanSuccessPreviewValidateIban,
        ),
    )
}
