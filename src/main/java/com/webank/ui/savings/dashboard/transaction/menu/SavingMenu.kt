/*
 * Menu model holding a title string resource, which defaults to the dashboard menu title, and an
 * ordered list of rows.
 */
package com.webank.ui.savings.dashboard.transaction.menu

import androidx.annotation.StringRes
import com.bforbank.android.R

data class SavingMenu(
    @StringRes val titleRes: Int = R.string.dashboard_menu_title,
    val menuItems: List<SavingMenuItem> = emptyList()
)
