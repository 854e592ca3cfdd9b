/*
 * Maps a repository country to its nationality string, as a (Country) -> String function.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.repo.acquisition.model.Country

object ApplicantNationalityMapper : (Country) -> String {
    override fun invoke(countryRepo: Country): String {
        return countryRepo.nationality
    }
}
