/*
 * Loads the valid card status, the account balance and the locally stored IBAN for the current
 * account screen and exposes them as state flows. Each refresh call first marks card and balance
 * as Loading. It then launches three independent coroutines in viewModelScope, whose results
 * update the combined state or the IBAN flow in whatever order they finish, and records a Home
 * screen view.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard

import androidx.lifecycle.viewModelScope
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.core.model.Result
import com.webank.domain.core.GetLocalIbanUseCase
import com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase
import com.webank.repo.card.common.cardstatus.CardFilterEnum
import com.webank.repo.card.common.cardstatus.GetCardStatusUseCase
import com.webank.ui.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BalanceAndCardViewModel @Inject constructor(
private val retrieveBalanceUseCase: RetrieveCurrentAccountBalanceUseCase,
private val getCardStatusUseCase: GetCardStatusUseCase,
private val getLocalIbanUseCase: GetLocalIbanUseCase,
  analyticsTracker: AnalyticsTracker,
) : BaseViewModel(analyticsTracker) {

  /**
   * Starts empty, so the IBAN reads as an empty string until the first refresh has loaded it.
   */
  private val _ibanStateFlow = MutableStateFlow("")
  val ibanStateFlow: StateFlow<String> = _ibanStateFlow

  private val _state = MutableStateFlow(AccountBalanceAndCardState.initial)
  /**
   * An eagerly started copy of _state that begins at the same initial value and mirrors every
   * update.
   */
  val state = _state.stateIn(
    scope = viewModelScope,
    started = SharingStarted.Eagerly,
    initialValue = AccountBalanceAndCardState.initial,
  )

  fun refresh() {
    // Each update copies only its own field, so card and balance results landing in either order
    // do not overwrite each other.
    _state.getAndUpdate { state -> state.copy(cardState = CardState.Loading) }
    viewModelScope.launch {
      // Only cards matching CardFilterEnum.VALID are requested, and a Failure result sets the card
      // state to Error.
      getCardStatusUseCase.execute(CardFilterEnum.VALID).let { result ->
        when (result) {
          is Result.Success -> _state.getAndUpdate { state ->
            state.copy(cardState = CardState.Success(result.data))
          }
          is Result.Failure -> _state.getAndUpdate { state -> state.copy(cardState = CardState.Error) }
        }
      }
    }

    _state.getAndUpdate { state -> state.copy(balanceState = BalanceState.Loading) }
    viewModelScope.launch {
      retrieveBalanceUseCase.retrieveBalance().let { result ->
        when (result) {
          is Result.Success -> _state.getAndUpdate { state ->
            state.copy(balanceState = BalanceState.Success(result.data))
          }
          is Result.Failure -> _state.getAndUpdate { state -> state.copy(balanceState = BalanceState.Error) }
        }
      }
    }

    viewModelScope.launch {
      // A missing stored IBAN is shown as an empty string
      val iban = getLocalIbanUseCase()
      _ibanStateFlow.value = iban ?: ""
    }

    trackScreen(AccountScreenTag.Home)
  }
}
