/*
 * Starts the transfer after a biometric success. If the state is Success and no transfer is
 * running, it marks the transfer as in progress, builds the payload from the current payment
 * request, encrypts it, and sends it from the view model's scope.
 */
package com.webank.ui.payment.summary

import androidx.lifecycle.viewModelScope

import com.webank.repo.payment.model.TransferRequest

import kotlinx.coroutines.launch

internal class OnBiometricAuthSuccessRef(private val receiver: SummaryViewModel) : () -> Unit {
  override fun invoke() {
    val current = receiver.stateFlow;
    val success = current.value as? SummaryState.Success;
    // The in-progress flag stops a repeated callback from sending the same transfer twice.
    if (success != null && !success.isTransferInProgress) {
      while (true) {
        val currentValue = current.value
        if (current.compareAndSet(currentValue, success.copy(isTransferInProgress = true))) break;
      };
      val currentRequest: TransferRequest = this.receiver._paymentRequest;
      val encryptedForPC: String = this.receiver.transferPayloadUseCase.toPayload(currentRequest);
      val encryptedPayload: String = this.receiver.encryptedPayloadUseCase.invoke(encryptedForPC);
      this.receiver.viewModelScope.launch {
        receiver.onBiometricAuthSuccessRequest(encryptedPayload)
      }
    };
  }
}
