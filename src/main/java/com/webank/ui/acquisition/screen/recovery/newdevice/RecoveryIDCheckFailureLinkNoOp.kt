package com.webank.ui.acquisition.screen.recovery.newdevice

/**
 * This shared no-op is passed as onLinkClicked, so invoking it has no effect.
 */
object RecoveryIDCheckFailureLinkNoOp : Function0<Unit> {
  override fun invoke() {
  }
}
