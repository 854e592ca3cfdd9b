package com.webank.ui.payment.transfers.mandate

import androidx.compose.runtime.Composable
import com.bforbank.android.R
import com.webank.androidapp.ui.component.getStringResource
import com.webank.repo.payment.model.MandateStatus

/**
 * Statuses other than ACTIVE and INACTIVE map to an empty string, not an error.
 */
@Composable
fun MandateStatus.statusText(): String = when (this) {
    MandateStatus.ACTIVE -> getStringResource(R.string.mandate_status_active)
    MandateStatus.INACTIVE -> getStringResource(R.string.mandate_status_inactive)
    else -> ""
}
