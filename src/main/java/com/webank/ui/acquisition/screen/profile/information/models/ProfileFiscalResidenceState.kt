/*
 * Fiscal residence screen state, starting with no residences listed and the US person answer set
 * to no.
 */
package com.webank.ui.acquisition.screen.profile.information.models

import com.webank.ui.acquisition.screen.common.LocalizedOption

data class ProfileFiscalResidenceState(
    val fiscalResidences: List<ProfileFiscalResidence> = emptyList(),
    val usPerson: LocalizedOption = no
)
