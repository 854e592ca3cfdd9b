/*
 * Callback object that takes a Boolean, ignores it, and does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

object PreviewOnChanged : (Boolean) -> Unit { override fun invoke(isChecked: Boolean) {} }
