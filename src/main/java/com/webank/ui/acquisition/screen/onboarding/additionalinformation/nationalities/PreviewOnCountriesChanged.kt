/*
 * Callback object that takes a list of Country and ignores it.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.repo.acquisition.model.Country

object PreviewOnCountriesChanged : (List<Country>) -> Unit { override fun invoke(it: List<Country>) {} }
