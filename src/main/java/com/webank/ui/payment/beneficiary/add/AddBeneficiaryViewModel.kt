/*
 * Runs the add-beneficiary form: it validates the IBAN, name and label as the user types, asks the
 * backend whether a valid IBAN is reachable, then drives strong customer authentication and
 * submits the beneficiary. All screen state lives in one immutable state object held by uiState
 * and replaced through copy, while one-shot success and duplicate outcomes go out through two
 * SingleLiveEvent fields. The calls must follow a set order: a reachable IBAN must be in state
 * before encryptBeneficiaryPayload runs, and that method must run before authentication succeeds,
 * because it stores the plain beneficiary map that onSCASuccess sends.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.core.AppLogger
import com.webank.core.extensions.isAlphanumericOrSpace
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.core.model.Result
import com.webank.repo.payment.usecase.AddBeneficiaryUseCase
import com.webank.repo.payment.usecase.CheckIbanReachabilityUseCase
import com.webank.repo.payment.usecase.GetBeneficiaryMappingUseCase
import com.webank.repo.payment.usecase.GetEncryptedPayloadUseCase
import com.webank.ui.core.sca.StrongCustomerAuthenticator
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.ui.payment.beneficiary.add.models.AddBeneficiaryStatus
import com.webank.ui.payment.beneficiary.add.models.IbanInputFieldError
import com.webank.ui.payment.beneficiary.add.models.IbanInputFieldState
import com.webank.ui.payment.beneficiary.add.models.ReachabilityStatus
import com.webank.ui.payment.beneficiary.add.models.ScreenState
import com.webank.ui.payment.common.FieldState
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt-injected ViewModel; its validation getters both return a field state and emit an analytics
 * event, so every call, including those made indirectly through isFormValid, is tracked again.
 */
@HiltViewModel
class AddBeneficiaryViewModel @Inject constructor(
    private val appLogger: AppLogger,
    private val checkIbanReachabilityUseCase: CheckIbanReachabilityUseCase,
    private val addBeneficiaryUseCase: AddBeneficiaryUseCase,
    private val getBeneficiaryMappingUseCase: GetBeneficiaryMappingUseCase,
    private val getEncryptedPayloadUseCase: GetEncryptedPayloadUseCase,
    private val sca: StrongCustomerAuthenticator,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Posted true once the backend accepts the beneficiary; as a single-shot event it is meant to
     * be consumed by one observer rather than replayed.
     */
    val addBeneficiarySuccess = SingleLiveEvent<Boolean>()
    /**
     * Posted true when the backend reports the beneficiary already exists, after the IBAN has been
     * cleared from the state.
     */
    val addBeneficiaryDuplicate = SingleLiveEvent<Boolean>()
    /**
     * Written by encryptBeneficiaryPayload and read by onSCASuccess; being lateinit, reading it
     * before the first encryption throws UninitializedPropertyAccessException.
     */
    private lateinit var beneficiaryInformation: Map<String, String>
    /**
     * Each update builds the next state from the current one with copy, so fields not named in a
     * copy keep their values.
     */
    val uiState = MutableStateFlow(AddBeneficiaryState())

    /**
     * Backend reachability check for an IBAN that already passed the local checksum; only a
     * user-triggered check shows the loader and, when reachable, sets the ready flag that starts
     * the add flow.
     */
    private suspend fun checkIbanReachability(isUserGestureTriggered: Boolean) {
        // isFormValid is computed from the typed text, not from ibanFieldStatus, so the form can
        // still count as valid while the status shows Processing.
        uiState.update {
            it.copy(
                ibanFieldStatus = IbanInputFieldState.Processing,
                screenState = if (isUserGestureTriggered) ScreenState.LOADING else ScreenState.STILL,
                isFormValid = this@AddBeneficiaryViewModel.isFormValid()
            )
        }
        val result = checkIbanReachabilityUseCase(uiState.value.ibanValue)
        // The loader is cleared before branching, so every outcome ends with a STILL screen.
        uiState.update {
            it.copy(
                screenState = ScreenState.STILL,
                isFormValid = this@AddBeneficiaryViewModel.isFormValid()
            )
        }
        when {
            result is Result.Success -> {
                if (result.data.isReachable) {
                    uiState.update {
                        it.copy(
                            ibanFieldStatus = IbanInputFieldState.Valid,
                            ibanReachabilityState = ReachabilityStatus.Reachable(result.data),
                            isFormValid = this@AddBeneficiaryViewModel.isFormValid()
                        )
                    }
                    if (isUserGestureTriggered) {
                        uiState.update {
                            it.copy(
                                isReadyToAddBeneficiary = true
                            )
                        }
                    }
                } else {
                    // An unreachable IBAN forces isFormValid to false, since the text-based check
                    // alone would still pass it.
                    analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanReachabilityUnavailable)
                    uiState.update {
                        it.copy(
                            ibanFieldStatus = IbanInputFieldState.Invalid(IbanInputFieldError.IBAN_UNREACHABLE_ERROR),
                            ibanReachabilityState = ReachabilityStatus.Unreachable(),
                            isFormValid = false
                        )
                    }
                }
            }

            // A failed call is reported as a generic error and WSError, distinct from the
            // unreachable case, so the UI can tell a service failure from a real answer.
            result is Result.Failure -> {
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanReachabilityKo)
                uiState.update {
                    it.copy(
                        ibanFieldStatus = IbanInputFieldState.Invalid(IbanInputFieldError.GENERIC_ERROR),
                        ibanReachabilityState = ReachabilityStatus.WSError(),
                        isFormValid = false
                    )
                }
            }
        }
    }

    /**
     * Every error is logged; the reason is read only when exceptionType is a LocalErrorType, so
     * any other type, or a missing reason, falls to the else branch and only resets the flow.
     */
    private fun handleError(error: Error) {
        appLogger.reportException(error)
        when ((error.exceptionType as? LocalErrorType)?.reason) {
            LocalErrorReason.APP_ERROR -> {
                uiState.update {
                    it.copy(
                        screenState = ScreenState.STILL,
                        authenticationMethod = AuthenticationMethod.AUTHENTICATION_ERROR
                    )
                }
            }

            // A biometric lockout gets a warning prompt, whereas an app error gets the error
            // prompt.
            LocalErrorReason.WEA_BIOMETRIC_LOCK_OUT -> {
                uiState.update {
                    it.copy(
                        screenState = ScreenState.STILL,
                        authenticationMethod = AuthenticationMethod.AUTHENTICATION_WARNING
                    )
                }
            }

            else -> {
                resetState()
            }
        }
    }

    /**
     * Throws unless the last reachability result was Reachable and included both bank name and
     * BIC, so it is only meaningful after a successful checkIbanReachability.
     */
    fun encryptBeneficiaryPayload(): String {
        val ibanReachability =
            (uiState.value.ibanReachabilityState as? ReachabilityStatus.Reachable)?.ibanReachability
                ?: throw Exception("ibanReachabilityState should not be null")
        val bankName = ibanReachability.bankName ?: throw Exception("bank name should not be null")
        val bic = ibanReachability.bic ?: throw Exception("bank bic should not be null")
        val name = uiState.value.nameValue
        val iban = uiState.value.ibanValue
        val bannerTitle = uiState.value.labelValue
        // Blank entries are dropped, so an empty label is left out of the map entirely, and the
        // keys are sorted to give a fixed order: bankName, bic, iban, label, name.
        val payloadMap =
            hashMapOf(
                "name" to name,
                "iban" to iban,
                "label" to bannerTitle,
                "bankName" to bankName,
                "bic" to bic
            ).filter { it.value.isNotBlank() }
                .toSortedMap()
        val encryptedPayload = getEncryptedPayloadUseCase(payloadMap)
        // The same filtered map is kept in plain form for the add call after authentication.
        beneficiaryInformation = payloadMap.toMap()
        return encryptedPayload
    }

    /**
     * Local IBAN check: blank gives Default, then a character check, a 14 to 34 length check after
     * removing whitespace, a letters-then-digits prefix check, and finally the mod 97 checksum;
     * each rejection tracks its own event.
     */
    fun getIbanInputState(): IbanInputFieldState {
        // Return the default state if the input is blank.

        if (uiState.value.ibanValue.isBlank()) {
            return IbanInputFieldState.Default
        }

        //if not empty input presence of specific chars or symbols should be rejected

        if (!uiState.value.ibanValue.isAlphanumericOrSpace()) {
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanContainsSpecifics)
            return IbanInputFieldState.Invalid(IbanInputFieldError.CONTAINS_SPECIFICS)
        }

        // Spaces typed for grouping are removed before length and checksum, so "DE00 1234" is
        // measured as "DE001234".
        val cleaned = uiState.value.ibanValue.replace("\\s".toRegex(), "")

        if (cleaned.length > 34 || cleaned.length < 14) {
            // iban length out of bounds => should be rejected
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanNotIban)
            return IbanInputFieldState.Invalid(IbanInputFieldError.REJECTED_BY_ALGORITHM)
        }
        // 1> The first four characters (country code and check digits) are moved to the end of the IBAN:

        if (!cleaned[0].isLetter() || !cleaned[1].isLetter() || !cleaned[2].isDigit() || !cleaned[3].isDigit()) {
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanNotIban)
            return IbanInputFieldState.Invalid(IbanInputFieldError.REJECTED_BY_ALGORITHM)
        }

        val swapped = cleaned.substring(4) + cleaned.substring(0, 4)
        // 2> All letters in the IBAN are replaced with two-digit integers A = 10, B = 11, C = 12, ... Z = 35:
        var sum: Long = 0
        for (i in swapped.indices) {
            // Character.getNumericValue gives 0 to 9 for digits and 10 to 35 for Latin letters in
            // either case, and a negative value for characters with no numeric value.
            val value = Character.getNumericValue(swapped[i])
            if (value < 0 || value > 35) { // Non-alphanumeric character [0-9:a-z] => reject
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanNotIban)
                return IbanInputFieldState.Invalid(IbanInputFieldError.REJECTED_BY_ALGORITHM)
            }
            // A letter adds two decimal digits and a digit adds one: with sum 12, the letter B
            // (11) gives 12*100+11 = 1211, then the digit 3 gives 1211*10+3 = 12113.
            val multiplier = if (value > 9) 100L else 10L
            sum = sum * multiplier + value

            // Keep the running value small by reducing it modulo 97
            if (sum > 999999999L) {
                // Taking the remainder keeps the value mod 97 unchanged, and since sum never
                // exceeds 999999999 before a step, one step stays near 1e11, well inside Long.
                sum %= 97
            }
        }

        // 3> The number is a valid IBAN if its remainder modulo 97 is 1
        if (sum % 97 == 1L) {
            // Here we probable have an IBAN
            if (!cleaned.isBlank() && cleaned.length >= 14 && cleaned.length <= 34
                && !cleaned.first().isWhitespace()
                && !cleaned.last().isWhitespace()
            ) {
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryTypingIban)
                return IbanInputFieldState.Valid
            }
            // Reached only when the checksum passes but the cleaned text is outside 14-34
            // characters or starts or ends with whitespace. The error then comes from the
            // last reachability result.
            if (uiState.value.ibanReachabilityState is ReachabilityStatus.Unreachable) {
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanReachabilityUnavailable)
                return IbanInputFieldState.Invalid(IbanInputFieldError.IBAN_UNREACHABLE_ERROR)
            }
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanReachabilityKo)
            return IbanInputFieldState.Invalid(IbanInputFieldError.GENERIC_ERROR)
        } else {
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryIbanNotIban)
            return IbanInputFieldState.Invalid(IbanInputFieldError.REJECTED_BY_ALGORITHM)
        }
    }

    /**
     * The label is optional: empty gives DEFAULT, which isFormValid accepts, while text of 2 to 35
     * characters passing isAlphanumericOrSpace is VALID; "A" or "   " is INVALID.
     */
    fun getLabelFieldState(): FieldState {
        if (uiState.value.labelValue.isEmpty()) {
            return FieldState.DEFAULT
        }
        if (uiState.value.labelValue.isNotBlank()) {
            if (uiState.value.labelValue.length >= 2 && uiState.value.labelValue.length <= 35
                && uiState.value.labelValue.isAlphanumericOrSpace()
            ) {
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryTypingLabelValue)
                return FieldState.VALID
            } else {
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryLabelValueContainsSpecifics)
                return FieldState.INVALID
            }
        } else {
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryLabelValueContainsSpecifics)
            return FieldState.INVALID
        }
    }

    /**
     * The name is required by isFormValid: it must be 2 to 65 characters and pass
     * isAlphanumericOrSpace, so "Al" is VALID, "A" is INVALID and whitespace-only text is INVALID.
     */
    fun getNameFieldState(): FieldState {
        if (uiState.value.nameValue.isEmpty()) {
            return FieldState.DEFAULT
        }
        return if (uiState.value.nameValue.isNotBlank()) {
            when {
                (uiState.value.nameValue.length >= 2 && uiState.value.nameValue.length <= 65
                        && uiState.value.nameValue.isAlphanumericOrSpace()) -> {
                    analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryTypingNameValue)
                    FieldState.VALID
                }

                else -> {
                    analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryNameValueContainsSpecifics)
                    FieldState.INVALID
                }
            }
        } else {
            analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryNameValueContainsSpecifics)
            FieldState.INVALID
        }
    }

    fun isFormValid(): Boolean {
        // The IBAN must be Valid by the local check and the name VALID, while the label only needs
        // to avoid INVALID, so an empty label still lets the form pass.
        return getIbanInputState() is IbanInputFieldState.Valid && getNameFieldState() == FieldState.VALID && getLabelFieldState() != FieldState.INVALID
    }

    /**
     * Cancels a pending add by clearing the ready flag and the authentication prompt; entered
     * values and reachability are left untouched.
     */
    fun resetState() {
        uiState.update {
            it.copy(
                isReadyToAddBeneficiary = false,
                authenticationMethod = null
            )
        }
    }

    // ------------- UI event handlers
    fun validateIbanField(
        isButtonClicked: Boolean,
        clearIbanReachability: Boolean
    ) {
        // With clearIbanReachability set, the field and reachability return to Default with no
        // checks; otherwise the local state is stored and only a locally Valid IBAN goes on to the
        // backend check.
        viewModelScope.launch {
            if (isButtonClicked) {
                analyticsTracker.trackEvent(PaymentEventTag.BeneficiaryAddValidationButton)
            }
            if (!clearIbanReachability) {
                uiState.update {
                    it.copy(
                        ibanFieldStatus = getIbanInputState(),
                        isFormValid = this@AddBeneficiaryViewModel.isFormValid()
                    )
                }
                // Runs the local validation again, so its analytics event fires a further time,
                // and uses the fresh result to decide on the reachability call.
                if (getIbanInputState() is IbanInputFieldState.Valid) {
                    checkIbanReachability(isButtonClicked)
                }
            } else {
                uiState.update {
                    it.copy(
                        ibanFieldStatus = IbanInputFieldState.Default,
                        ibanReachabilityState = ReachabilityStatus.Default,
                        isFormValid = this@AddBeneficiaryViewModel.isFormValid()
                    )
                }
            }
        }
    }

    fun onAddBeneficiary() {
        viewModelScope.launch {
            // Stores the method chosen by the authenticator; the UI reacts to authenticationMethod
            // to show the matching prompt.
            val authenticationMethod = sca.getAuthenticationMethod()
            uiState.update {
                it.copy(
                    authenticationMethod = authenticationMethod
                )
            }
        }
    }

    fun onBiometricSCAFailure() {
        viewModelScope.launch {
            // A logged-in user who is locked out gets the error prompt; any other biometric
            // failure falls back to passcode, and in both cases the ready flag is cleared.
            if (sca.isLoggedIn() && sca.isLockedOut()) {
                uiState.update {
                    it.copy(
                        isReadyToAddBeneficiary = false,
                        authenticationMethod = AuthenticationMethod.AUTHENTICATION_ERROR
                    )
                }
            } else {
                uiState.update {
                    it.copy(
                        isReadyToAddBeneficiary = false,
                        authenticationMethod = AuthenticationMethod.PASSCODE
                    )
                }
            }
        }
    }

    fun onBiometricSCASucceeded(payloadValue: String) {
        viewModelScope.launch {
            // The payload string is sent under the key "payload" with the action name
            // "ADD_BENEFICIARY"; success passes the returned action token to onSCASuccess and
            // failure goes to handleError.
            val payload = hashMapOf("payload" to payloadValue)
            val scope = AuthenticationController.Scope.GET_PIN_CODE_IN_APP
            when (val result =
                sca.authenticate(
                    "ADD_BENEFICIARY",
                    payload
                )) {
                is Result.Success -> {
                    onSCASuccess(result.data)
                }

                is Result.Failure -> {
                    handleError(result.error)
                }
            }
        }
    }

    fun onPasscodeSCAUpdated(payload: String, passcode: String) {
        viewModelScope.launch {
            // This local map shadows the payload parameter; it wraps the parameter's string and,
            // with the passcode, is sent through verifyTransaction, routing results the same way
            // as the biometric path.
            val payload = hashMapOf("payload" to payload)
            val scope = AuthenticationController.Scope.GET_PIN_CODE_IN_APP
            when (val result =
                sca.verifyTransaction(
                    passcode,
                    "ADD_BENEFICIARY",
                    payload
                )) {
                is Result.Success -> {
                    onSCASuccess(result.data)
                }

                is Result.Failure -> {
                    handleError(result.error)
                }
            }
        }
    }

    /**
     * Submits the beneficiary using the action token's accessToken together with the plain map
     * saved by encryptBeneficiaryPayload.
     */
    private fun onSCASuccess(actionToken: ActionToken) {
        viewModelScope.launch {
            val benFiInfoEncryptedData = actionToken.accessToken
            val beneficiaryInformation = beneficiaryInformation

            val addBeneficiaryResult =
                addBeneficiaryUseCase(benFiInfoEncryptedData, beneficiaryInformation)
            // The loader, authentication prompt and ready flag are cleared before the result is
            // handled, so no branch has to do it and a later confirm can set the flag again.
            uiState.update {
                it.copy(
                    screenState = ScreenState.STILL,
                    isReadyToAddBeneficiary = false,
                    authenticationMethod = null
                )
            }
            when {
                addBeneficiaryResult is Result.Success -> {
                    uiState.update {
                        it.copy(
                            addBeneficiaryStatus = AddBeneficiaryStatus.SUCCESS
                        )
                    }
                    addBeneficiarySuccess.postValue(true)
                }

                addBeneficiaryResult is Result.Failure -> {
                    // The error key and the duplicate key are both upper-cased with the default
                    // locale, so the match ignores case.
                    if (addBeneficiaryResult.error.key.uppercase(Locale.getDefault()) == "NCP_BENEFICIARY_ALREADY_EXIST".uppercase(
                            Locale.getDefault()
                        )
                    ) {
                        // On a duplicate the IBAN and its reachability are reset and the form is
                        // marked invalid, so the user must enter and check a new IBAN before
                        // confirming again.
                        uiState.update {
                            it.copy(
                                ibanFieldStatus = IbanInputFieldState.Default,
                                ibanValue = "",
                                ibanReachabilityState = ReachabilityStatus.Default,
                                isFormValid = false
                            )
                        }
                        addBeneficiaryDuplicate.postValue(true)
                    } else {
                        // Any other failure only sets the ERROR status; field values stay so the
                        // user can retry.
                        uiState.update {
                            it.copy(
                                addBeneficiaryStatus = AddBeneficiaryStatus.ERROR
                            )
                        }
                    }
                }
            }
        }
    }
}
