/*
 * Stand-in for the XS2A bank-transfer wizard (not served here): only the members the identity SDK
 * and the wizard files in the tree use.
 */
package com.daltelor.xs2awizard.components

/** The languages of the wizard; fromString gives the fallback for an unknown code. */
enum class XS2AWizardLanguage {
    DE, EN, FR, ES, IT;

    companion object {
        @JvmStatic
        fun fromString(code: String?, fallback: XS2AWizardLanguage): XS2AWizardLanguage =
            values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: fallback
    }
}

/** The step the wizard shows. */
enum class XS2AWizardStep { LOGIN, TAN, ACCOUNT, BANK, CONFIRMATION }

/** What went wrong in the wizard, and whether the user may try again. */
sealed class XS2AWizardError(val recoverable: Boolean) {
    class LoginFailed(recoverable: Boolean) : XS2AWizardError(recoverable)
    class Other(recoverable: Boolean) : XS2AWizardError(recoverable)
    class SessionTimeout(recoverable: Boolean) : XS2AWizardError(recoverable)
    class TanFailed(recoverable: Boolean) : XS2AWizardError(recoverable)
    class TechError(recoverable: Boolean) : XS2AWizardError(recoverable)
    class TestmodeError(recoverable: Boolean) : XS2AWizardError(recoverable)
    class TransNotPossible(recoverable: Boolean) : XS2AWizardError(recoverable)
    class ValidationFailed(recoverable: Boolean) : XS2AWizardError(recoverable)
}

/** Told of the wizard's outcome. */
interface XS2AWizardCallbackListener {
    fun onFinish(s: String?)
    fun onAbort()
    fun onStep(newStep: XS2AWizardStep)
    fun onBack()
    fun onError(xs2aWizardError: XS2AWizardError)
    fun onNetworkError()
}
