/*
 * Holds the whole add-beneficiary form and screen status as one immutable value: each field's text
 * and validation state, IBAN reachability, submission status and an authentication method. The
 * defaults describe an empty form opened from the beneficiary list, with nothing validated or
 * ready.
 */
package com.webank.ui.payment.beneficiary.add

import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.ui.payment.beneficiary.add.models.AddBeneficiaryStatus
import com.webank.ui.payment.beneficiary.add.models.IbanInputFieldState
import com.webank.ui.payment.beneficiary.add.models.OriginWorkflow
import com.webank.ui.payment.beneficiary.add.models.ReachabilityStatus
import com.webank.ui.payment.beneficiary.add.models.ScreenState
import com.webank.ui.payment.common.FieldState

/**
 * As a data class, it gets new values by copy with changed fields, and authenticationMethod stays
 * null until a value is given.
 */
data class AddBeneficiaryState(
    val originWorkflow: OriginWorkflow = OriginWorkflow.BENEFICIARY_LIST,
    val ibanFieldStatus: IbanInputFieldState = IbanInputFieldState.Default,
    val nameFieldStatus: FieldState = FieldState.DEFAULT,
    val labelFieldStatus: FieldState = FieldState.DEFAULT,
    val isNameFieldEditing: Boolean = false,
    val nameValue: String = "",
    val ibanValue: String = "",
    val labelValue: String = "",
    val ibanReachabilityState: ReachabilityStatus = ReachabilityStatus.Default,
    val screenState: ScreenState = ScreenState.STILL,
    val isReadyToAddBeneficiary: Boolean = false,
    val isFormValid: Boolean = false,
    val addBeneficiaryStatus: AddBeneficiaryStatus = AddBeneficiaryStatus.DEFAULT,
    val authenticationMethod: AuthenticationMethod? = null,
)
