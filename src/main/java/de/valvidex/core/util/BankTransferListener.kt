/*
 * Relays callbacks from the XS2A bank-transfer wizard to the activity held by an ActivityHolder,
 * recording an analytics event for each outcome. The holder is stored as a CallbackMarker and cast
 * back to ActivityHolder inside each callback to reach activityRef. Finish and abort both end the
 * flow through BankTransferFragment.finishBankTransfer, differing only in the success flag. Abort
 * also sets the activity's busy flag, which onError checks so that errors arriving after an abort
 * are not logged. Network errors remove the bank transfer fragment instead.
 */
package de.valvidex.core.util

import com.daltelor.xs2awizard.components.XS2AWizardCallbackListener
import com.daltelor.xs2awizard.components.XS2AWizardError
import com.daltelor.xs2awizard.components.XS2AWizardStep

import de.valvidex.core.ui.FragmentNavigator
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.core.ui.main.ActivityHolder
import de.valvidex.core.ui.main.BankTransferFragment

class BankTransferListener(holder: ActivityHolder) : XS2AWizardCallbackListener {
    /**
     * Typed as CallbackMarker, yet the only value ever assigned is the ActivityHolder passed in,
     * so the casts in the callbacks succeed.
     */
    @JvmField
    val handler: CallbackMarker = holder

    /**
     * The string argument is ignored; success is reported only through the true flag.
     */
    override fun onFinish(s: String?) {
        val holder = handler as ActivityHolder
        InsightsLogger.recordEvent("Bank transfer success")
        BankTransferFragment.finishBankTransfer(holder.activityRef, true)
    }

    override fun onAbort() {
        val holder = handler as ActivityHolder
        InsightsLogger.recordEvent("Bank transfer abort")
        // Set before finishing so that any onError delivered afterwards is skipped by the busy
        // check there.
        holder.activityRef.busy.set(true)
        BankTransferFragment.finishBankTransfer(holder.activityRef, false)
    }

    override fun onStep(newStep: XS2AWizardStep) {
    }

    override fun onBack() {
    }

    /**
     * Each recognised error subtype goes to logRecoverableError with its own message prefix ending
     * in "isErrorRecoverable = ".
     */
    override fun onError(xs2aWizardError: XS2AWizardError) {
        val holder = handler as ActivityHolder
        // Errors are ignored once the transfer has been aborted
        if (!holder.activityRef.busy.get()) {
            if (xs2aWizardError is XS2AWizardError.LoginFailed) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer login failed -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.Other) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer other error -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.SessionTimeout) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer session timeout -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.TanFailed) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer tan failed -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.TechError) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer tech error -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.TestmodeError) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer test mode error -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.TransNotPossible) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer transaction error -- isErrorRecoverable = "),
                )
            } else if (xs2aWizardError is XS2AWizardError.ValidationFailed) {
                WizardErrorLogger.logRecoverableError(
                    xs2aWizardError,
                    StringBuilder("Bank transfer validation error -- isErrorRecoverable = "),
                )
            } else {
                // A subtype not matched above only records a generic event, with no error details
                // passed along.
                InsightsLogger.recordEvent("Bank transfer unknown error")
            }
        }
    }

    override fun onNetworkError() {
        val holder = handler as ActivityHolder
        InsightsLogger.recordEvent("Bank transfer network error")
        // Unlike finish and abort, this path does not call finishBankTransfer; it removes
        // BankTransferFragment from the activity, which is cast to IDnowActivity.
        FragmentNavigator.removeFragment(
            holder.activityRef.requireActivity() as IDnowActivity,
            BankTransferFragment::class.java,
        )
    }
}
