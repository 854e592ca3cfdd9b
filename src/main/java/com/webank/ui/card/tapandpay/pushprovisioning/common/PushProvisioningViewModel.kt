/*
 * Drives adding a card to the TapAndPay wallet: it reads the card's arguments from the saved
 * state, fetches the wallet id and stable hardware id, maps existing token statuses to button
 * texts, and starts either a push tokenization or a resumed tokenization. Wallet calls report
 * through listeners that write into the shared tapAndPayClient (walletId, stableHardwareId,
 * tokenStatus). Each caller suspends with awaitDone until the wallet task completes and then reads
 * those fields. Results reach the UI through SingleLiveEvent fields and the StateFlows dataState
 * and googlePayArgsState. onPushTokenize reads tokenCheckEvent, which
 * checkTokenBeforePushProvisioning posts, and googlePayArgsState, which loadGooglePayArgs fills.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.common

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bforbank.android.R
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.webank.core.AppLogger
import com.webank.core.model.Result
import com.webank.design_system.component.card.CardOffer
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.card.model.PushProvisioning
import com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase
import com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase
import com.webank.ui.card.tapandpay.common.PushProvisioningDataState
import com.webank.ui.card.tapandpay.common.PushProvisioningResult
import com.webank.ui.card.tapandpay.common.StableHardwareIdState
import com.webank.ui.card.tapandpay.common.TapAndPayButtonData
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import com.webank.ui.card.tapandpay.common.TapAndPayDataChangedListener
import com.webank.ui.card.tapandpay.common.TapAndPayTaskListener
import com.webank.ui.card.tapandpay.common.TapAndPayTokenStatusData
import com.webank.ui.card.tapandpay.common.TokenStatusEnum
import com.webank.ui.card.tapandpay.common.TokenStatusListener
import com.webank.ui.card.tapandpay.common.WalletIdState
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.authentication.model.ActionToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@HiltViewModel
internal class PushProvisioningViewModel @Inject constructor(
    private val retrieveOpcUseCase: RetrieveOPCUseCase,
    private val checkEnrollmentUseCase: CheckWalletTokenEnrollmentUseCase,
    savedStateHandle: SavedStateHandle,
    private val appLogger: AppLogger,
    val appConfig: AppConfig,
    val tapAndPayClient: TapAndPayClient,
    private val featureFlagUseCase: GetFeatureFlagUseCase
) : ViewModel() {

    /**
     * Separate from viewModelScope so the tokenize flow has its own lifetime, which onCleared
     * cancels. SupervisorJob keeps one failed child from cancelling the others, and the handler
     * reports any uncaught exception instead of crashing.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            appLogger.reportException(e)
        }
    )
    val tokenCheckEvent = SingleLiveEvent<Boolean>()
    val pushStartEvent = SingleLiveEvent<Boolean>()
    val tokenStatusLiveData = SingleLiveEvent<TapAndPayTokenStatusData>()
    val buttonDataLiveData = SingleLiveEvent<TapAndPayButtonData>()
    private val _walletIdState = MutableStateFlow<WalletIdState>(WalletIdState.Idle)
    private val _hardwareId = MutableStateFlow<StableHardwareIdState>(StableHardwareIdState.Idle)
    /**
     * True only when appConfig.isProduction() and the remote flag are both true. It picks the
     * sub-text of the "can be added" button.
     */
    private val featureFlagEnabled = MutableStateFlow(false)
    /**
     * Emits a new PushProvisioningDataState whenever either source changes. Eager sharing keeps
     * the latest value even with no collector, starting from PushProvisioningDataState.initial.
     */
    val dataState = combine(
        _walletIdState,
        _hardwareId
    ) { walletIdState, hardwareIdState ->
        PushProvisioningDataState(
            walletIdState = walletIdState,
            stableHardwareIdState = hardwareIdState
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PushProvisioningDataState.initial)
    private val _googlePayArgsState: MutableStateFlow<GooglePayCardArgsData> =
        MutableStateFlow(GooglePayCardArgsData())
    /**
     * Lazy sharing starts copying _googlePayArgsState on the first collector, so the
     * default-constructed value is shown until then.
     */
    val googlePayArgsState: StateFlow<GooglePayCardArgsData> =
        _googlePayArgsState.stateIn(viewModelScope, SharingStarted.Lazily, GooglePayCardArgsData())

    val resultEvent = SingleLiveEvent<PushProvisioningResult>()
    /**
     * Each saved-state read is null when the key is absent, and is taken once when the view model
     * is built.
     */
    private val cardIdToAdd = savedStateHandle.get<String>("card_id_to_add_to_google_pay")
    private val isPhysicalCard =
        savedStateHandle.get<Boolean>("card_is_physical_to_add_to_google_pay")
    private val panNumber =
        savedStateHandle.get<String>("pan_number_of_card_id_to_add_to_google_pay")
    private val cardOfferId =
        savedStateHandle.get<String>("card_offer_card_id_to_add_to_google_pay")
    private val tokenRefId =
        savedStateHandle.get<String>("token_ref_id_on_pending")

    init {
        viewModelScope.launch {
            launch {
                // Keeps collecting for the view model's lifetime, so a later flag change updates
                // featureFlagEnabled before the next getCardTokenStatus call maps buttons.
                featureFlagUseCase.getFeatureFlag("IS_INTERNAL_GOOGLE_PAY_CARD_FLAG_ACTIVE")
                    .collect { enabled ->
                        featureFlagEnabled.update { appConfig.isProduction() && enabled }
                    }
            }
        }
    }

    internal fun checkWalletId(activity: FragmentActivity) {
        viewModelScope.launch {
            // Registers a new data-changed listener on each call before the wallet id is read.
            TapAndPay.getClient(activity)
                .registerDataChangedListener(
                    TapAndPayDataChangedListener(
                        tapAndPayClient,
                        activity
                    )
                )
            fetchAndGetWalletId(activity)
        }
    }

    internal fun loadGooglePayArgs(activity: FragmentActivity) {
        // Missing arguments become "", false or VIRTUAL_BASIC, while tokenRefIDArg stays nullable
        // so onPushTokenize can fall back when it is null.
        _googlePayArgsState.update {
            GooglePayCardArgsData(
                cardId = cardIdToAdd ?: "",
                panNumber = panNumber ?: "",
                cardOffer = cardOfferId?.let {
                    // valueOf throws IllegalArgumentException if the stored string is not exactly
                    // a CardOffer constant name.
                    CardOffer.valueOf(it)
                } ?: CardOffer.VIRTUAL_BASIC,
                isPhysical = isPhysicalCard ?: false,
                tokenRefIDArg = tokenRefId
            )
        }
        // Both fetches run in their own coroutines, so the hardware id and the wallet id can
        // arrive in either order. dataState combines them as each lands.
        getStableHardwareIdState()
        fetchAndGetWalletId(activity)
    }


    internal fun getCardTokenStatus(
        activity: FragmentActivity,
        tokens: List<String>
    ) = viewModelScope.launch {
        // Token id paired with the status code reported by the wallet
        val tokenStatuses = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
        // Requests run one after another, because each awaitDone suspends before the next token is
        // queried.
        tokens.forEach {
            with(
                TokenStatusListener(
                    tokenStatuses,
                    it,
                    tapAndPayClient
                )
            ) {
                // Token status request
                (TapAndPay.getClient(activity).getTokenStatus(4, it) as Task<Any?>).addOnCompleteListener(this).awaitDone()
            }
        }
        // The list is read once every request has completed. Only pairs added by then are
        // counted, and an empty list gives EMPTY.
        tokenStatusLiveData.value = if (tokenStatuses.value.isEmpty()) {
            TapAndPayTokenStatusData.EMPTY
        } else {
            // Picks the pair with the highest status code, and the first one on a tie. With (a, 5
            // ACTIVE) and (b, 6 FELICA_PENDING_PROVISIONING), b wins and the result is NEEDS_SCA.
            // With (a, 3 PENDING) and (b, 5), b wins and the result is ALREADY_ADDED.
            val maxStatus = tokenStatuses.value.toMutableList().maxBy { it.second }
            TapAndPayTokenStatusData(
                tokenRefID = maxStatus.first,
                status = when (maxStatus.second) {
                    TapAndPay.TOKEN_STATE_SUSPENDED, TapAndPay.TOKEN_STATE_ACTIVE -> TokenStatusEnum.TOKEN_STATE_ALREADY_ADDED_IN_GOOGLE_WALLET

                    TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION, TapAndPay.TOKEN_STATE_PENDING, TapAndPay.TOKEN_STATE_FELICA_PENDING_PROVISIONING -> TokenStatusEnum.TOKEN_STATE_NEEDS_SCA

                    else -> TokenStatusEnum.TOKEN_STATE_CAN_BE_ADDED_IN_GOOGLE_WALLET
                }
            )
        }
        // The cast holds because tokenStatusLiveData was set just above, on the same main-thread
        // coroutine.
        buttonDataLiveData.value = when ((tokenStatusLiveData.value as TapAndPayTokenStatusData).status) {
            TokenStatusEnum.TOKEN_STATE_CAN_BE_ADDED_IN_GOOGLE_WALLET -> TapAndPayButtonData(
                mainButtonText = R.string.card_menu_action_add_google_pay,
                subButtonText = if (featureFlagEnabled.value)
                    R.string.card_sub_token_new_featured
                else R.string.card_sub_token_coming_soon
            )

            // No sub-text is passed for this state.
            TokenStatusEnum.TOKEN_STATE_NEEDS_SCA -> TapAndPayButtonData(
                mainButtonText = R.string.card_menu_action_configure_google_pay,
                null
            )

            // Shares the add main text with the addable state but shows the pending sub-text.
            TokenStatusEnum.TOKEN_STATE_ALREADY_ADDED_IN_GOOGLE_WALLET -> TapAndPayButtonData(
                mainButtonText = R.string.card_menu_action_add_google_pay,
                subButtonText = R.string.card_sub_token_pending
            )
        }
    }

    internal fun onPushTokenize(
        actionToken: ActionToken,
        onStart: () -> Unit,
        onFinished: () -> Unit,
        onFallback: () -> Unit,
        activity: FragmentActivity
    ) {
        scope.launch {
            onStart()
            // Resume path: a real token reference was passed in, so OPC retrieval is skipped and
            // the existing token's status decides what happens.
            if (tokenRefId != GooglePayPush.INVALID_TOKEN_ID && !tokenRefId.isNullOrEmpty()) {
                onFinished()
                Log.e("##errortapapay", "#######resumePushTokenize##########")
                // Reads the tokenRefIDArg set by loadGooglePayArgs. If that has not run, or the
                // argument is null, the ?: below calls onFallback.
                googlePayArgsState.value.tokenRefIDArg?.let {
                    // Token status request
                    (TapAndPay.getClient(activity).getTokenStatus(4, it) as Task<Any?>)
                        .addOnCompleteListener(TapAndPayTaskListener(tapAndPayClient, 0))
                        .awaitDone()
                    // Reads tokenStatus once the request has completed. Codes 2,
                    // 3 and 6 are the needs-SCA codes used in getCardTokenStatus.
                    when (tapAndPayClient.tokenStatus.value) {
                        // For a token still awaiting verification, tokenize is called only when
                        // tokenCheckEvent was last set to true. pushStartEvent then receives the
                        // opposite, so true means no tokenize was started.
                        TapAndPay.TOKEN_STATE_PENDING, TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION, TapAndPay.TOKEN_STATE_FELICA_PENDING_PROVISIONING -> {
                            val card = tokenCheckEvent.value == true
                            if (card) {
                                // Token request on the wallet
                                TapAndPay.getClient(activity).tokenize(activity, it, 4, "", 4, 0)
                            }
                            pushStartEvent.postValue(card.not())

                        }

                        else -> {
                            // Any other status, including one that TapAndPayTaskListener has not
                            // set, falls back.
                            onFallback()
                        }
                    }
                }?:onFallback()
                return@launch
            }
            // Reached only when tokenRefId is null, empty or the sentinel. A missing card id is
            // sent as "".
            return@launch when (val result =
                retrieveOpcUseCase.retrieveOpc(
                    cardIdToAdd ?: "", actionToken.accessToken
                )
            ) {
                is Result.Failure -> {
                    onFinished()
                    // The failure's toString is the only detail passed to the UI.
                    resultEvent.value = PushProvisioningResult.Error(result.error.toString())
                }

                is Result.Success<*> -> {
                    onFinished()
                    Log.e("##errortapapay", "#######dhjkfdfhkj##########")
                    val maskedPanNumberArg = panNumber ?: ""
                    // The success payload is cast to PushProvisioning, and any other type throws
                    // here inside the scope, which reportException then receives.
                    val opc =
                        (result.data as PushProvisioning).opc
                    // On this path tokenRefId is never usable, so the check posts true to
                    // tokenCheckEvent and starts the push without calling the enrollment check.
                    checkTokenBeforePushProvisioning {
                        startPushTokenize(
                            activity = activity,
                            opc = opc,
                            lastPanDigits = maskedPanNumberArg
                        )
                    }
                }
            }
        }
        // Logged as soon as launch returns. It does not wait for the launched work, so the wallet
        // and hardware states are whatever they hold at that moment.
        Log.e(
            "#########",
            "## maskedPanNumberArg= $panNumber, " +
                    "tokenRefIDArg:$tokenRefId, " +
                    "stableHardID: ${_hardwareId.value}," +
                    " walletID: ${_walletIdState.value}"
        )
    }

    /**
     * Without a usable tokenRefId (null, empty or the sentinel) there is nothing to check: this
     * posts true and invokes pushProvisioning. With one, a successful enrollment check invokes it
     * and a failure posts false.
     */
    private fun checkTokenBeforePushProvisioning(pushProvisioning: () -> Unit) {
        viewModelScope.launch {
            tokenRefId?.let { tokenIdRef ->
                if (tokenIdRef.isNotEmpty() && tokenIdRef != GooglePayPush.INVALID_TOKEN_ID) {
                    // Suspends until the enrollment result returns. Success starts the push
                    // without posting tokenCheckEvent, so it keeps its previous value.
                    when (val result = checkEnrollmentUseCase.checkWalletTokenEnrollment(tokenIdRef)) {
                        is Result.Failure -> {
                            Log.e("##errortapapay", "#######nope##########")
                            tokenCheckEvent.postValue(false)
                        }

                        is Result.Success -> {
                            Log.e("##errortapapay", "#######start##########")
                            pushProvisioning.invoke()
                        }
                    }

                } else {
                    tokenCheckEvent.postValue(true)
                    pushProvisioning.invoke()
                }
            } ?: run {
                tokenCheckEvent.postValue(true)
                pushProvisioning.invoke()
            }
        }
    }

    private fun startPushTokenize(activity: FragmentActivity, opc: String, lastPanDigits: String) {
        // The OPC string is encoded with Kotlin's default UTF-8 toByteArray. The display name is
        // fixed and the user address is empty.
        val pushTokenizeRequest: PushTokenizeRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(opc.toByteArray())
            .setNetwork(4)
            .setTokenServiceProvider(4)
            .setDisplayName("Your name")
            .setLastDigits(/* lastDigits = */ lastPanDigits)
            .setUserAddress(UserAddress.Builder().build()).build()

        // Push tokenize request
        TapAndPay.getClient(activity).pushTokenize(activity, pushTokenizeRequest, 0)

    }

    /**
     * Sets _hardwareId to Success or Error once the stable hardware id request has finished or
     * thrown.
     */
    private fun getStableHardwareIdState() {
        viewModelScope.launch {
            // Either caught exception is only logged, and the code below still runs, so a failed
            // request ends as Error unless an earlier value is already stored.
            try {
                // Stable hardware id request
                (TapAndPay.getClient(tapAndPayClient.context).getStableHardwareId() as Task<Any?>)
                    .addOnCompleteListener(
                        TapAndPayTaskListener(
                            tapAndPayClient,
                            1
                        )
                    )
                    .awaitDone()
            } catch (e: IllegalStateException) {
                tapAndPayClient.appLogger.logWarning("exceptionTapAndPay IllegalStateException: ${e.message}")
            } catch (e: RuntimeExecutionException) {
                tapAndPayClient.appLogger.logWarning("exceptionTapAndPay RuntimeExecutionException: ${e.message}")
            }


            // Null and empty both count as Error.
            val stableHardwareId = tapAndPayClient.stableHardwareId.value
            if (!stableHardwareId.isNullOrEmpty()) {
                _hardwareId.update { StableHardwareIdState.Success(stableHardwareId) }
            } else {
                _hardwareId.update { StableHardwareIdState.Error }
            }
        }
    }

    /**
     * Runs tapAndPayClient.checkDataChange and then reads walletId, so the state reflects whatever
     * checkDataChange leaves there. Null or empty gives Error.
     */
    private fun fetchAndGetWalletId(activity: FragmentActivity) {
        viewModelScope.launch {
            tapAndPayClient.checkDataChange(activity)
            val walletId = tapAndPayClient.walletId.value
            if (!walletId.isNullOrEmpty()) {
                _walletIdState.update { WalletIdState.Success(walletId) }
            } else {
                _walletIdState.update { WalletIdState.Error }
            }
        }

    }

    /**
     * Suspends until the task completes by success, failure or cancellation. It neither returns
     * the result nor rethrows the task's exception, so callers read the outcome from
     * tapAndPayClient. The isActive check skips resuming a coroutine that was already cancelled.
     */
    private suspend fun Task<Any?>.awaitDone() {
        suspendCancellableCoroutine<Unit> { cont ->
            addOnCompleteListener { if (cont.isActive) cont.resume(Unit) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework, so only the client's scope and the custom
        // scope are cancelled here.
        tapAndPayClient.scope.coroutineContext.cancel()
        scope.cancel()
    }

}

/**
 * Sentinel token reference that onPushTokenize and checkTokenBeforePushProvisioning treat the same
 * as null or empty.
 */
private object GooglePayPush {
    const val INVALID_TOKEN_ID = "invalidToken"
}
