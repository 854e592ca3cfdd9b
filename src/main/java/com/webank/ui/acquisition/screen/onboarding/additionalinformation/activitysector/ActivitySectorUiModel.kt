/*
 * Immutable state for the activity sector selection screen; it is replaced as a whole rather than
 * changed in place.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector

import androidx.annotation.StringRes
import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.ui.acquisition.screen.common.LocalizedOption

/**
 * Defaults are -1 and null, so a fresh model holds no selection, no options and continuing
 * disabled.
 */
data class ActivitySectorUiModel(
    val selectedActivitySectorIndex: Int = -1,
    val selectedActivitySector: ActivitySector? = null,
    val canContinue: Boolean = false,
    val activitySectorOptions: List<LocalizedOption> = emptyList(),
    @StringRes val titleId: Int? = null,
)
