/*
 * Holds one selectable option: an id, optional bounds that default to -1, an optional raw value
 * and a label string resource.
 */
package com.webank.ui.acquisition.screen.common

import androidx.annotation.StringRes

data class LocalizedOption(
    val id: Int,
    val fromValue: Int = -1,
    val toValue: Int = -1,
    val value: String? = null,
    @StringRes val localizedValueResourceId: Int,
)
