/*
 * Forwards a success-screen continue tap to the injected onContinue callback unchanged.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

class RecoveryNewDeviceSuccessContinue(private val onContinue : () -> Unit) : Function0<Unit> {
  override fun invoke() {
    onContinue()
  }
}
