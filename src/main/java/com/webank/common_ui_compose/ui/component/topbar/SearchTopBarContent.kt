package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R

/**
 * Empty slot content for the search top bar.
 */
internal val placeholderContent: @Composable () -> Unit = {}

/**
 * Close icon shown in the search top bar.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close), contentDescription = null)
}
