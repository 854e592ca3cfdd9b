/*
 * Builds the main screen's state from the stored user's names and the live chat state, and holds
 * back chat deeplinks while chat availability is unknown. It also posts one-shot events when
 * transactions are found and when a tap-and-pay token passes its checks. Three feature flags are
 * collected in init into state flows that later calls read; until a flag emits, its flow reads
 * false. The names are read once, at construction. The host starts token listening by passing an
 * activity to listenForTapAndPayTokens.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.androidapp.notification.FirebaseMessagingTokenClient
import com.webank.core.AppLiveChat
import com.webank.core.AppLogger
import com.webank.core.LiveChatAvailabilityState
import com.webank.core.extensions.initialsOfNames
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.repo.card.model.TransactionResponse
import com.webank.repo.card.tapandpay.external.GetStoredTokenTimestampUseCase
import com.webank.repo.card.tapandpay.external.GetStoredWalletCardInformationUseCase
import com.webank.repo.card.tapandpay.external.IsWalletTokenTimestampValidUseCase
import com.webank.repo.card.transaction.list.usecase.TransactionsListCardUseCase
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import com.webank.ui.core.viewmodel.BaseViewModel
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.deeplink.DeeplinkRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MainAppViewModel @Inject internal constructor(
    getLocalUserUseCase: GetLocalUserUseCase,
    private val liveChatProvider: AppLiveChat,
    private val deeplinkRouter: DeeplinkRouter,
    val firebaseTokenClient: FirebaseMessagingTokenClient,
    private val transactionsListUseCase: TransactionsListCardUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    private val appConfig: AppConfig,
    private val appLogger: AppLogger,
    internal val tapAndPayClient: TapAndPayClient,
    val storedWalletCardUseCase: GetStoredWalletCardInformationUseCase,
    private val walletTokenValidUseCase: IsWalletTokenTimestampValidUseCase,
    private val storedTokenTimestampUseCase: GetStoredTokenTimestampUseCase,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel(analyticsTracker) {

    /**
     * Filled once in init from the local user; a missing user or a null name keeps the initial
     * value.
     */
    private val firstNameState = MutableStateFlow("")
    private val lastNameState = MutableStateFlow("")

    /**
     * Set to true by onLiveChatClicked when chat is not available, and mapped to
     * shouldShowOpeningLiveChatError in uiState.
     */
    val liveChatPromptState = MutableStateFlow(false)

    /**
     * Only checkTransactions posts here; screens observe the same object through
     * hasTransactionsState.
     */
    private val hasTransactionsEvent = SingleLiveEvent<Boolean>()

    val walletCardEvent = SingleLiveEvent<String>()

    /**
     * Posted by listenForTapAndPayTokens with token ids that pass every check; screens see it as
     * newTapAndPayState.
     */
    private val newTapAndPayTokenEvent = SingleLiveEvent<String>()

    // Feature flags
    val registerFirebaseTokenActive = MutableStateFlow(false)
    /**
     * Starts false, so checkTransactions does nothing until the flag flow has emitted true.
     */
    private val transactionValidationActive = MutableStateFlow(false)
    /**
     * Becomes true only when the flag is on and the app config reports production.
     */
    val googlePayCardActive = MutableStateFlow(false)

    /**
     * Collection of the sources begins with the first subscriber and then lasts as long as
     * viewModelScope. Before the first combined value, subscribers see EMPTY. Any change to a
     * name, the chat state or the prompt flag rebuilds the whole state.
     */
    val uiState: StateFlow<MainAppScreenState> = combine(
        firstNameState,
        lastNameState,
        liveChatProvider.getLiveChatState(),
        liveChatPromptState
    ) { firstName, lastName, liveChatState, liveChatPromptState ->
        MainAppScreenState(
            userNameInitials = initialsOfNames(firstName, lastName),
            hasNewMessage = liveChatState.hasNewMessage,
            shouldShowOpeningLiveChatError = liveChatPromptState
        )
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = MainAppScreenState.EMPTY
        )

    // A chat deeplink is held back while the live chat availability is still unknown
    val deeplinkState: StateFlow<String?> =
        combine(
            deeplinkRouter.observeDestination(),
            liveChatProvider.getLiveChatState()
        ) { dest, liveChatState ->
            if (dest == "quavitro" && liveChatState.availability == LiveChatAvailabilityState.UNKNOWN) {
                // Started eagerly, so a destination is kept even before the screen collects. While
                // the destination is held back, a later change of availability to anything but
                // UNKNOWN makes combine emit again, and the held destination comes through.
                null
            } else {
                dest
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onDeeplinkHandled() = deeplinkRouter.close()

    init {
        // Each flag gets its own child coroutine because collect suspends for as long as the flow
        // keeps emitting. In a single coroutine, the later flags would never be read.
        viewModelScope.launch {
            launch {
                featureFlagUseCase.getFeatureFlag("IS_TRANSACTION_VALIDATION_FEATURE_ACTIVE")
                    .collect { isActive -> transactionValidationActive.update { isActive } }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_REGISTER_FIREBASE_TOKEN_ACTIVE")
                    .collect { isActive -> registerFirebaseTokenActive.update { isActive } }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_GOOGLE_PAY_CARD_FLAG_ACTIVE")
                    .collect { isActive ->
                        googlePayCardActive.update {
                            // For example, a flag value of true in a non-production config still
                            // stores false.
                            appConfig.isProduction() && isActive
                        }
                    }
            }
        }

        // Runs during construction, right after the flag collectors are launched; later changes to
        // the user are not picked up.
        val user = getLocalUserUseCase()
        user?.firstName?.let { firstName ->
            firstNameState.update { firstName }
        }
        user?.lastName?.let { lastName ->
            lastNameState.update { lastName }
        }
    }

    fun checkTransactions() {
        // Reads the flag's current value; a call made before the flag emits is skipped and posts
        // no event.
        if(transactionValidationActive.value) {
            viewModelScope.launch {
                when (val transactionList: Result<TransactionResponse> =
                    transactionsListUseCase.listTransactions()) {
                    is Result.Success -> {
                        // An empty transaction list posts false, the same value a failed request
                        // posts.
                        hasTransactionsEvent.postValue(transactionList.data.transactionList.isNotEmpty())
                    }
                    is Result.Failure -> {
                        appLogger.logError(
                            "error in checkResponseTransactions in MainAppViewModel",
                            transactionList.error
                        )
                        // A failure is logged and then reported as no transactions.
                        hasTransactionsEvent.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Same object as the private event, so values posted there reach observers of this property.
     */
    val hasTransactionsState: SingleLiveEvent<Boolean> = hasTransactionsEvent

    val walletCardState: SingleLiveEvent<String> = walletCardEvent

    val newTapAndPayState: SingleLiveEvent<String> = newTapAndPayTokenEvent

    fun onLiveChatClicked() {
        trackEvent(AccountEventTag.HomePageLiveChatButton, null)
        // Clicking while chat is available opens the chatbox; otherwise the prompt is shown instead.
        if (liveChatProvider.getLiveChatState().value.availability == LiveChatAvailabilityState.AVAILABLE) {
            liveChatProvider.connect()
        } else {
            liveChatPromptState.update { true }
        }
    }

    fun listenForTapAndPayTokens(activity: FragmentActivity) {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and each call starts another
            // collector.
            tapAndPayClient.getTokenWhichNeedSCA(activity).collect { tokenId ->
                if (storedWalletCardUseCase.getWalletCardInformation() == null) {
                    val storedTokenTimestamp = storedTokenTimestampUseCase(tokenId)
                    if (storedTokenTimestamp != null) {
                        if (walletTokenValidUseCase(storedTokenTimestamp)) {
                            newTapAndPayTokenEvent.postValue(tokenId)
                        }
                    }
                }
            }
        }
    }

}
