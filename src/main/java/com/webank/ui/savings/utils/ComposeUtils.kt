/*
 * Provides a shared composable lambda that draws a close icon, with the drawable and the
 * accessibility description both loaded from app resources.
 */
package com.webank.ui.savings.utils

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R

/**
 * Both resources are resolved only when the lambda runs inside a composition.
 */
val composableLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.id_verification_terms_privacy_screen_sheet_info_close_contentDescription),
    )
}
