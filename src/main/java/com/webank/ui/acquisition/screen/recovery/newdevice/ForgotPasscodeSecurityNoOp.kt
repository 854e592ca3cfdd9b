package com.webank.ui.acquisition.screen.recovery.newdevice

// No-op callback for the forgot passcode security questions screen.
internal object ForgotPasscodeSecurityNoOp : () -> Unit {
    /**
     * A single shared instance, because the callback holds no state and only returns Unit.
     */
    override fun invoke() = Unit
}
