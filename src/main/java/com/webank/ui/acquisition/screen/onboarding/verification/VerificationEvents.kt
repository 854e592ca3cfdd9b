/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.webank.ui.acquisition.screen.onboarding.verification

object VerificationEvents {}
