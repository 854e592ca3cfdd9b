/*
 * One dashboard menu row, pairing its icon, title and subtitle resources with an enabled flag, a
 * navigation command and a tracking code.
 */
package com.webank.ui.savings.dashboard.transaction.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.webank.common_ui_compose.navigation.NavigationCommand

data class SavingMenuItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    val isEnabled: Boolean,
    val navigationCommand: NavigationCommand,
    val trackingCode: String,
)
