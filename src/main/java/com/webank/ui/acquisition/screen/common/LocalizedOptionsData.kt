/*
 * Defines the two title options, ids 0 and 1, pairing the values MR and MS with localized labels.
 */
package com.webank.ui.acquisition.screen.common

import com.bforbank.android.R

val mrOption = LocalizedOption(
    id = 0,
    value = "MR",
    localizedValueResourceId = R.string.title_mr
)

val msOption = LocalizedOption(
    id = 1,
    value = "MS",
    localizedValueResourceId = R.string.title_mme
)
