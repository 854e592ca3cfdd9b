/*
 * Loads the card list for a card status screen and exposes it, along with several feature toggles,
 * as state flows the UI observes. On creation it starts one coroutine per remote flag, each
 * copying the latest flag value into its own flow. It then requests the card list and publishes
 * the blocked card id read from saved state. retrieveCardStatus moves the screen state to Loading,
 * then to Success with mapped cards or to Error, and signals through hasCancelledCard whether any
 * cancelled card has delayed renewal. Every flow starts as Loading, false or an empty CardArgsData
 * until its source emits.
 */
package com.webank.ui.card.cardstatusentry.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.core.AppLogger
import com.webank.core.model.CardStatusEnum
import com.webank.core.model.Result
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.card.common.cardstatus.CardFilterEnum
import com.webank.repo.card.common.cardstatus.GetCardStatusUseCase
import com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase
import com.webank.ui.card.cardstatusentry.toCardStatusUI
import com.webank.ui.card.cardstatusentry.main.common.CardArgsData
import com.webank.utils.AppConfig
import com.webank.utils.SingleLiveEvent
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CardStatusViewModel @Inject constructor(
    private val cardStatusUseCase: GetCardStatusUseCase,
    private val displayDisclaimerUseCase: DisplayDisclaimerVirtualCardUseCase,
    private val featureFlagUseCase: GetFeatureFlagUseCase,
    savedStateHandle: SavedStateHandle,
    private val appLogger: AppLogger,
    private val dateFormatter: WeBankDateFormatter,
    private val appConfig: AppConfig,
) :
    ViewModel() {

    /**
     * One-shot signal, posted after each successful non-empty load; it is true when some returned
     * card is cancelled and has delayed renewal.
     */
    val hasCancelledCard = SingleLiveEvent<Boolean>()
    private val mutableCardStatusState: MutableStateFlow<CardStatusState> =
        MutableStateFlow(CardStatusState.Loading)
    /**
     * Read-only view of the screen state; Eagerly starts sharing at once in viewModelScope, so it
     * holds Loading until the first result arrives.
     */
    val cardStatusState = mutableCardStatusState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CardStatusState.Loading,
    )

    private val mutableGooglePayCardFlag = MutableStateFlow(false)
    val googlePayCardFlag = mutableGooglePayCardFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val mutableCardSettingsFlag = MutableStateFlow(false)
    val cardSettingsFlag = mutableCardSettingsFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val mutableInsuranceCardFlag = MutableStateFlow(false)
    val insuranceCardFlag = mutableInsuranceCardFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val mutableCardLimitFlag = MutableStateFlow(false)
    val cardLimitFlag = mutableCardLimitFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val mutableCardDisclaimerFlag = MutableStateFlow(false)
    val cardDisclaimerFlag = mutableCardDisclaimerFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val mutableCardLockFeatureFlag = MutableStateFlow(false)
    val cardLockFeatureFlag = mutableCardLockFeatureFlag.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val mutableCardArgs = MutableStateFlow(CardArgsData())
    val cardArgs = mutableCardArgs.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CardArgsData(),
    )

    /**
     * Id read from the saved-state key card_id_was_block, or an empty string when the key is
     * absent.
     */
    private val blockedCardId: String = savedStateHandle.get<String>("card_id_was_block").orEmpty()

    init {
        // Each flag is collected in its own child coroutine so that one slow or never-ending flow
        // does not hold back the others; collection lasts as long as viewModelScope.
        viewModelScope.launch {
            launch {
                featureFlagUseCase.getFeatureFlag("IS_CARD_LOCK_FEATURE_ACTIVE").collect { value ->
                    mutableCardLockFeatureFlag.update { value }
                }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_INSURANCE_CARD_FLAG_ACTIVE").collect { value ->
                    mutableInsuranceCardFlag.update { value }
                }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_CARD_LIMIT_FLAG_ACTIVE").collect { value ->
                    mutableCardLimitFlag.update { value }
                }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_GOOGLE_PAY_CARD_FLAG_ACTIVE").collect { value ->
                    mutableGooglePayCardFlag.update { appConfig.isProduction() && value }
                }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_CARD_SETTINGS_FLAG_ACTIVE").collect { value ->
                    mutableCardSettingsFlag.update { value }
                }
            }
            launch {
                featureFlagUseCase.getFeatureFlag("IS_CARD_DISCLAIMER_FLAG_ACTIVE").collect { value ->
                    mutableCardDisclaimerFlag.update {
                        // The disclaimer use case is consulted only when the remote flag is true;
                        // a false flag turns the disclaimer off without calling it.
                        when (value) {
                            true -> displayDisclaimerUseCase()
                            false -> false
                        }
                    }
                }
            }
        }
        // The card request starts before cardArgs receives the blocked id; neither step waits on
        // the other.
        retrieveCardStatus()
        mutableCardArgs.update { CardArgsData(blockedCardId) }
    }

    fun retrieveCardStatus() {
        // Reset to Loading first so that a repeated call, such as a retry, shows progress instead
        // of the previous result.
        mutableCardStatusState.update { CardStatusState.Loading }
        viewModelScope.launch {
            when (val result = cardStatusUseCase.execute(CardFilterEnum.ALL)) {
                is Result.Success -> {
                    // An empty list is treated as an error with blank title and code rather than
                    // as an empty success.
                    if (result.data.isEmpty()) {
                        mutableCardStatusState.update { CardStatusState.Error("", "") }
                        appLogger.logVerbose("Empty list of card")
                    } else {
                        mutableCardStatusState.update {
                            CardStatusState.Success(
                                result.data
                                    .map { it.toCardStatusUI(dateFormatter) }
                                    .filter { it.cardStatus != CardStatusEnum.UNKNOWN },
                            )
                        }
                        // Checks the raw response rather than the filtered list, and uses
                        // postValue, which hands the value to the main thread.
                        hasCancelledCard.postValue(result.data.any { it.delayedRenewal && it.status == CardStatusEnum.CANCELLED })
                    }
                }
                is Result.Failure -> {
                    // Only the error's title and code reach the Error state; the full error is
                    // written to the log below.
                    mutableCardStatusState.update {
                        CardStatusState.Error(
                            title = result.error.title,
                            code = result.error.code,
                        )
                    }
                    appLogger.logVerbose("Card status list error ${result.error}")
                }
            }
        }
    }
}
