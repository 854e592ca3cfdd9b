/*
 * Pairs a top-bar drawable icon with the callback run on click.
 */
package com.webank.common_ui_compose.model

import androidx.annotation.DrawableRes

open class TopBarAction(@DrawableRes val iconRes: Int, val onNavIconClicked: () -> Unit)
