/*
 * One navigation destination: a title, icons for the unselected and selected states, a route, and
 * an enabled flag that defaults to true.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NavigationItem(
    @StringRes val title: Int,
    @DrawableRes val defaultIcon: Int,
    @DrawableRes val selectedIcon: Int,
    val route: String,
    val enabled: Boolean = true,
)
