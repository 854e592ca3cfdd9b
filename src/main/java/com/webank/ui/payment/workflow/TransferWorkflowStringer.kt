/*
 * Builds the label shown for a transfer workflow from string resources: internal transfers put the
 * lowercased source account name into a template, and every other workflow gets a default reason
 * text.
 */
package com.webank.ui.payment.workflow

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.ui.payment.workflow.model.InternalTransferDirection
import com.webank.ui.payment.workflow.model.TransferWorkflow

/**
 * Composable because stringResource reads the current resources, so the label follows the active
 * locale.
 */
@Composable
fun TransferWorkflow.workflowLabel(): String =
    when (this) {
        is TransferWorkflow.Internal -> {
            // A transfer to the current account comes from the savings account, and the other way round
            val fromAccountLabel = when (direction) {
                // Every direction other than TO_CURRENT_ACCOUNT maps to the current account name.
                InternalTransferDirection.TO_CURRENT_ACCOUNT -> stringResource(id = R.string.common_saving_account_bforbank)
                else                                         -> stringResource(id = R.string.common_current_account)
            }.lowercase()
            stringResource(id = R.string.transfer_from_internal_account_label, fromAccountLabel)
        }
        else                         -> stringResource(id = R.string.transfer_reason_default_value)
    }
