/*
 * Callback object that takes one Country, ignores it, and does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.repo.acquisition.model.Country

object PreviewOnCountrySelected : (Country) -> Unit { override fun invoke(it: Country) {} }
