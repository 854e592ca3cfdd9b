package com.webank.common_ui_compose.model

import com.bforbank.android.R

/**
 * Only the click handler varies; the icon is always the back arrow.
 */
class TopBarBackNavAction(onNavIconClicked: () -> Unit) :
    TopBarAction(iconRes = R.drawable.ic_arrow_back, onNavIconClicked)
