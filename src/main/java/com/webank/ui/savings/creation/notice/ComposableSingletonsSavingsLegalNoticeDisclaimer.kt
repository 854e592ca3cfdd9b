/*
 * Keeps one reusable composable lambda that draws the close icon with a localized content
 * description, so callers can pass it as the content of a close control.
 */
package com.webank.ui.savings.creation.notice

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R

internal object ComposableSingletonsSavingsLegalNoticeDisclaimer {
    internal val `disclaimerLambda`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            stringResource(
                R.string.id_verification_terms_privacy_screen_sheet_info_close_contentDescription
            )
        )
    }
}
