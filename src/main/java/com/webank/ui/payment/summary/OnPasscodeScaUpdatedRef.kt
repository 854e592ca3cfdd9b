/*
 * Handles passcode input on the payment summary while the state is Success and no transfer is
 * running. Input that is too short only turns an authentication warning back into passcode entry.
 * A full passcode marks the transfer as in progress, builds and encrypts the request payload the
 * same way the biometric path does, and sends it along with the passcode.
 */
package com.webank.ui.payment.summary

import androidx.lifecycle.viewModelScope

import com.webank.repo.payment.model.TransferRequest
import com.webank.ui.core.sca.model.AuthenticationMethod

import kotlinx.coroutines.launch

internal class OnPasscodeScaUpdatedRef(private val receiver: SummaryViewModel) : (String) -> Unit {
  override fun invoke(passCode: String) {
    val current = receiver.stateFlow;
    val success = current.value as? SummaryState.Success;
    if (success != null && !success.isTransferInProgress) {
      // The transfer is sent only once six passcode characters are entered.
      if (passCode.length < 6) {
        // After a warning, a shorter entry such as 3 characters puts the state back to passcode
        // entry and clears the progress flag.
        if (success.auth == AuthenticationMethod.AUTHENTICATION_WARNING) while (true) {
          val currentValue = current.value
          if (current.compareAndSet(currentValue, success.copy(isTransferInProgress = false, auth = AuthenticationMethod.PASSCODE))) break;
        }
      }
      else {
        while (true) {
          val currentValue = current.value
          if (current.compareAndSet(currentValue, success.copy(isTransferInProgress = true))) break;
        };
        val currentRequest: TransferRequest = this.receiver._paymentRequest;
        val encryptedForPC: String = this.receiver.transferPayloadUseCase.toPayload(currentRequest);
        val encryptedPayload: String = this.receiver.encryptedPayloadUseCase.invoke(encryptedForPC);
        this.receiver.viewModelScope.launch {
          receiver.onPasscodeSCAUpdatedRequest(encryptedPayload, passCode)
        }
      }
    };
  }
}
