/*
 * Declares two shared yes/no options, each pairing an integer, a fixed value and a localized label
 * resource.
 */
package com.webank.ui.acquisition.screen.profile.information.models

import com.bforbank.android.R
import com.webank.ui.acquisition.screen.common.LocalizedOption

val yes =
    LocalizedOption(
        0,
        value = "Yes",
        localizedValueResourceId = R.string.common_yes
    )

/**
 * Takes 1 where yes takes 0, so the two options differ in that first argument.
 */
val no =
    LocalizedOption(
        1,
        value = "No",
        localizedValueResourceId = R.string.common_no
    )
