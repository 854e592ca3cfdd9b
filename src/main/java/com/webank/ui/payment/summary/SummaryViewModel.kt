/*
 * Drives a transfer summary screen: it checks instant payment eligibility to build the first
 * Success state, confirms a transfer either directly or after strong customer authentication, and
 * reports the outcome through stateFlow, transferTypeEvent and analytics screen tags. The public
 * UI handlers hand work to small action objects that receive this view model and can call back
 * into its public suspend methods. On the authenticated path, a biometric or passcode check yields
 * a token whose access token serves as the password for confirming a payload built from
 * _paymentRequest. Several updates copy the current Success state, so they do nothing once the
 * state has become Loading or Error.
 */
package com.webank.ui.payment.summary

import androidx.lifecycle.ViewModel
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.PaymentScreenTag
import com.webank.core.AppLogger
import com.webank.core.BiometricResult
import com.webank.core.model.Error
import com.webank.core.model.LocalErrorReason
import com.webank.core.model.LocalErrorType
import com.webank.core.model.Result
import com.webank.domain.core.inappreview.IncrementOperationsCountUseCase
import com.webank.repo.payment.model.InstantPaymentEligibilityRequest
import com.webank.repo.payment.model.PaymentType
import com.webank.repo.payment.model.Transfer
import com.webank.repo.payment.model.TransferAmount
import com.webank.repo.payment.model.TransferRequest
import com.webank.repo.payment.usecase.ConfirmSensitiveTransferUseCase
import com.webank.repo.payment.usecase.ConfirmTransferUseCase
import com.webank.repo.payment.usecase.GetEncryptedPayloadUseCase
import com.webank.repo.payment.usecase.GetInstantPaymentEligibilityUseCase
import com.webank.repo.payment.usecase.GetTransferPayloadUseCase
import com.webank.ui.core.sca.StrongCustomerAuthenticator
import com.webank.ui.core.sca.model.AuthenticationMethod
import com.webank.ui.payment.accounts.model.AccountUiModel
import com.webank.ui.payment.confirmation.TransferType
import com.webank.ui.payment.workflow.model.TransferUiModel
import com.webank.ui.payment.workflow.model.TransferWorkflow
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class SummaryViewModel @Inject constructor(
    private val getInstantPaymentEligibilityUseCase: GetInstantPaymentEligibilityUseCase,
    private val confirmTransferUseCase: ConfirmTransferUseCase,
    val transferPayloadUseCase: GetTransferPayloadUseCase,
    val encryptedPayloadUseCase: GetEncryptedPayloadUseCase,
    private val confirmSensitiveTransferUseCase: ConfirmSensitiveTransferUseCase,
    private val incrementOperationsCountUseCase: IncrementOperationsCountUseCase,
    private val sca: StrongCustomerAuthenticator,
    private val appLogger: AppLogger,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Must be assigned before the authenticated path runs, because onSCASuccess reads it to build
     * the payload; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _paymentRequest: TransferRequest
    /**
     * When null, a successful confirmation emits no transferTypeEvent and a failure is tracked
     * with the generic TransferError tag.
     */
    var transferUiModel: TransferUiModel? = null
    val transferTypeEvent = SingleLiveEvent<TransferType>()
    /**
     * Starts as Loading, becomes Success once eligibility is known, and becomes Error after a
     * failed confirmation.
     */
    val stateFlow = MutableStateFlow<SummaryState>(SummaryState.Loading)

    init {
        // Tracking here records the summary screen once for each view model instance.
        analyticsTracker.trackScreen(PaymentScreenTag.TransferSummary)
    }

    /**
     * Each handler builds a fresh action object bound to this view model and invokes it at once.
     */
    fun onNextClick() = SummaryConfirmTransferAction(this)()
    fun onPaymentTypeSelected(type: PaymentType) = SummaryPaymentTypeAction(this)(type)
    fun onDismissPaymentTypes() = SummaryDismissModalAction(this)()
    fun onPaymentTypePickerClick() = SummaryModifyReasonAction(this)()
    fun onScaDismiss() = ResetAuthRef(this)()
    fun onBiometricAuthFailure(result: BiometricResult) = OnBiometricAuthFailureRef(this)(result)
    fun onScaFailure(passcode: String) = OnPasscodeScaUpdatedRef(this)(passcode)
    fun onScaRetry() = OnBiometricAuthSuccessRef(this)()

    private suspend fun onSCASuccess(token: ActionToken) {
        val password = token.accessToken
        val transferPayloadRequest = transferPayloadUseCase.toPayload(_paymentRequest)
        val res = confirmSensitiveTransferUseCase.confirmSensitiveTransfer(password, transferPayloadRequest)
        // If the screen is no longer in Success, the function returns after the confirmation call
        // has already run, so neither the state nor the outcome handling is touched.
        val lastState = stateFlow.value as? SummaryState.Success ?: return
        stateFlow.update {
            lastState.copy(
                isTransferInProgress = false
            )
        }
        when (res) {
            is Result.Success -> {
                onConfirmTransferSuccess(res.data)
            }

            is Result.Failure -> {
                onTransferFailure()
            }
        }
    }

    /**
     * Counts the operation first, then derives the event type. Scheduled transfers map on workflow
     * alone. Unscheduled ones map on the returned payment type: INST gives INSTANT even for an
     * internal workflow; SCT with External gives CLASSIC and with Internal gives INTERNAL;
     * anything else gives NONE.
     */
    private suspend fun onConfirmTransferSuccess(res: Transfer) {
        incrementOperationsCountUseCase.execute()
        val transferType = transferUiModel?.let {
            if (it.isScheduled) {
                if (it.workflow is TransferWorkflow.External) {
                    TransferType.SCHEDULED_EXTERNAL
                } else {
                    TransferType.SCHEDULED_INTERNAL
                }
            } else {
                when {
                    res.type == PaymentType.INST -> TransferType.INSTANT
                    res.type == PaymentType.SCT && it.workflow is TransferWorkflow.External -> TransferType.CLASSIC
                    res.type == PaymentType.SCT && it.workflow is TransferWorkflow.Internal -> TransferType.INTERNAL
                    else -> TransferType.NONE
                }
            }
        }
        // A null transferUiModel leaves transferType null, so nothing is emitted.
        transferType?.let { transferTypeEvent.value = it }
    }

    private fun onTransferFailure() {
        // The Error state replaces Success before the analytics call, which discards any auth or
        // picker data.
        stateFlow.update { SummaryState.Error }
        val screenTag = transferUiModel?.let {
            // Picks the tag from the UI model's own transferType, not from the type the server
            // returned.
            when (it.transferType) {
                TransferType.NONE -> PaymentScreenTag.TransferError
                TransferType.CLASSIC -> PaymentScreenTag.ClassicTransferError
                TransferType.INSTANT -> PaymentScreenTag.InstantTransferError
                TransferType.SCHEDULED_INTERNAL -> PaymentScreenTag.ScheduledInternalTransferError
                TransferType.SCHEDULED_EXTERNAL -> PaymentScreenTag.ScheduledExternalTransferError
                TransferType.INTERNAL -> PaymentScreenTag.InternalTransferError
                else -> PaymentScreenTag.TransferError
            }
        } ?: PaymentScreenTag.TransferError

        analyticsTracker.trackScreen(screenTag)
    }

    /**
     * Clears both the progress flag and the pending auth method; does nothing if the state is not
     * Success.
     */
    fun resetSuccessState() {
        (stateFlow.value as? SummaryState.Success)?.let { lastState ->
            stateFlow.update {
                lastState.copy(
                    isTransferInProgress = false,
                    auth = null
                )
            }
        }
    }


    /**
     * Builds the new state from the passed lastState rather than the current value, so any change
     * made since lastState was captured is overwritten.
     */
    suspend fun confirmSensitiveTransferAuthentication(lastState: SummaryState.Success) {
        val auth = sca.getAuthenticationMethod()
        stateFlow.update {
            lastState.copy(
                auth = auth
            )
        }
    }


    suspend fun confirmTransferRequest(
        transferRequest: TransferRequest,
        lastState: SummaryState.Success
    ) {
        // The in-progress flag is cleared before the branch, so progress stops on both success and
        // failure.
        val res = confirmTransferUseCase.confirmTransfer(transferRequest)
        stateFlow.update {
            lastState.copy(
                isTransferInProgress = false
            )
        }

        when (res) {
            is Result.Success -> {
                onConfirmTransferSuccess(res.data)
            }

            is Result.Failure -> {
                onTransferFailure()
            }
        }
    }

    suspend fun checkInstantPaymentEligibility(
        phoneNumber: String,
        transferUiModel: TransferUiModel,
        isClassicPaymentSelected: Boolean
    ) {
        // The amount is sent as its string form, paired with the fixed currency code shown.
        val res = getInstantPaymentEligibilityUseCase.getInstantPaymentEligibility(
            request = InstantPaymentEligibilityRequest(
                phoneNumber,
                TransferAmount(
                    transferUiModel.amount.toString(),
                    "EUR"
                )
            )
        )

        // A failed eligibility call counts as not eligible instead of an error, so the screen
        // still reaches Success with only classic payment on offer.
        val isEligible = when (res) {
            is Result.Success -> res.data.isEligible
            is Result.Failure -> {
                false
            }
        }
        stateFlow.update {
            // Replaces the state as a whole, resetting auth; instant payment is preselected
            // exactly when it is available, and isProgressionShort mirrors the caller's classic
            // selection.
            SummaryState.Success(
                showPaymentTypePicker = true,
                isInstantPaymentAvailable = isEligible,
                isInstantPaymentSelected = isEligible,
                isProgressionShort = isClassicPaymentSelected,
                isTransferInProgress = false
            )
        }
    }


    // Falls back to the passcode unless the user is logged in and locked out.
    suspend fun onBiometricAuthFailureCheck(lastState: SummaryState.Success) {
        // isLockedOut is queried only for a logged-in user, so a logged-out user always gets
        // PASSCODE.
        val isLocked = sca.isLoggedIn() && sca.isLockedOut()
        if (isLocked) {
            stateFlow.update {
                lastState.copy(
                    auth = AuthenticationMethod.AUTHENTICATION_ERROR
                )
            }
        } else {
            stateFlow.update {
                lastState.copy(
                    auth = AuthenticationMethod.PASSCODE
                )
            }
        }
    }

    suspend fun onBiometricAuthSuccessRequest(
        payload: String
    ) {
        // The payload is passed as a claim under the "payload" key, the same as on the passcode
        // path, so both paths authorise the same request.
        val claims = hashMapOf("payload" to payload)
        val scope = AuthenticationController.Scope.GET_PIN_CODE_IN_APP
        // Success hands the token to onSCASuccess, which confirms the transfer; failure goes
        // through handleError.
        val res = sca.authenticate("MAKE_PAYMENT", claims)
        when (res) {
            is Result.Success -> onSCASuccess(res.data)
            is Result.Failure -> {
                handleError(res.error)
            }
        }
    }

    /**
     * Same flow as the biometric path, except that the typed passcode is checked by
     * verifyTransaction instead of authenticate.
     */
    suspend fun onPasscodeSCAUpdatedRequest(payload: String, passcode: String) {
        val claims = hashMapOf("payload" to payload)
        val scope = AuthenticationController.Scope.GET_PIN_CODE_IN_APP
        // The passcode the user typed is verified with the payment claims.
        val res = sca.verifyTransaction(
            passcode,
            "MAKE_PAYMENT",
            claims
        )

        when (res) {
            is Result.Success -> {
                onSCASuccess(res.data)
            }

            is Result.Failure -> {
                handleError(res.error)
            }
        }
    }

    /**
     * Every error is reported, but the state changes only while it is Success. A LocalErrorType
     * with AUTHENTICATION_ON_1T_WARNING shows AUTHENTICATION_WARNING, and
     * AUTHENTICATION_ON_N_WARNING shows AUTHENTICATION_ERROR. Any other reason, or a non-local
     * error type, falls back to resetSuccessState.
     */
    private fun handleError(e: Error) {
        appLogger.reportException(e)
        (stateFlow.value as? SummaryState.Success)?.let { lastState ->
            when ((e.exceptionType as? LocalErrorType)?.reason) {
                LocalErrorReason.AUTHENTICATION_ON_1T_WARNING -> {
                    stateFlow.update {
                        lastState.copy(
                            isTransferInProgress = false,
                            auth = AuthenticationMethod.AUTHENTICATION_WARNING
                        )
                    }
                }

                LocalErrorReason.AUTHENTICATION_ON_N_WARNING -> {
                    stateFlow.update {
                        lastState.copy(
                            isTransferInProgress = false,
                            auth = AuthenticationMethod.AUTHENTICATION_ERROR
                        )
                    }
                }

                else -> resetSuccessState()
            }
        }
    }


    companion object {
        /**
         * Returns the creditor's IBAN for either account kind; gives null when accounts or
         * creditor is null or another subtype is present.
         */
        fun getAccountIdentifier(transferUiModel: TransferUiModel): String? = when (val accountModel = transferUiModel.accounts?.creditor) {
            is AccountUiModel.External -> accountModel.iban
            is AccountUiModel.Internal -> accountModel.iban
            else -> null
        }
    }
}
