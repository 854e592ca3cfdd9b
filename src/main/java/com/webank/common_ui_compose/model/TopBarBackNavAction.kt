package com.webank.common_ui_compose.model

import androidx.annotation.DrawableRes
import com.bforbank.android.R

/**
 * The back action of a top bar: the back arrow unless another icon is given.
 */
class TopBarBackNavAction(@DrawableRes iconRes: Int = R.drawable.ic_arrow_back, onNavIconClicked: () -> Unit) :
    TopBarAction(iconRes = iconRes, onNavIconClicked)
