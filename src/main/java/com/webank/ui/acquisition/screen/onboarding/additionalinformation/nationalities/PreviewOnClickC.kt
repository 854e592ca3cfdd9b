/*
 * Callback object with no parameters whose invoke does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

object PreviewOnClickC : () -> Unit { override fun invoke() {} }
