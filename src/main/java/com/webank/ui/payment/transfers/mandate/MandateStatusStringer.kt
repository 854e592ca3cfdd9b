/*
 * Turns a MandateStatus into a localized label during composition.
 */
package com.webank.ui.payment.transfers.mandate

import androidx.compose.runtime.Composable
import com.bforbank.android.R
import androidx.compose.ui.res.stringResource
import com.webank.repo.payment.model.MandateStatus

/**
 * Only ACTIVE and INACTIVE have strings; every other status yields an empty label.
 */
@Composable
fun MandateStatus.statusText(): String = when (this) {
    MandateStatus.ACTIVE -> stringResource(R.string.mandate_status_active)
    MandateStatus.INACTIVE -> stringResource(R.string.mandate_status_inactive)
    else -> ""
}
