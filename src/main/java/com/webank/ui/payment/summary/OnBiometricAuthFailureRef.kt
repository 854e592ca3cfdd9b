/*
 * Reacts to a failed biometric result on the payment summary, and only while the view model's
 * state is Success: it resets that state, switches it to passcode entry, or launches the failure
 * check in the view model's scope.
 */
package com.webank.ui.payment.summary

import androidx.lifecycle.viewModelScope

import com.webank.core.BiometricResult
import com.webank.ui.core.sca.model.AuthenticationMethod

import kotlinx.coroutines.launch

internal class OnBiometricAuthFailureRef(private val receiver: SummaryViewModel) : (BiometricResult) -> Unit {
  override fun invoke(error: BiometricResult) {
    val current = receiver.stateFlow;
    val success = current.value as? SummaryState.Success;
    if (success != null) {
      // Branches on the position of the result in BiometricResult.
      when (error.ordinal) {
        2 -> receiver.resetSuccessState();
        5 -> {
          // Retries the compare-and-set until it succeeds, so the switch to passcode is not lost.
          while (true) {
            val currentValue = current.value
            if (current.compareAndSet(currentValue, success.copy(auth = AuthenticationMethod.PASSCODE))) break;
          };
        }
        else -> {
          this.receiver.viewModelScope.launch {
            receiver.onBiometricAuthFailureCheck(success)
          }
        }
      };
    };
  }
}
