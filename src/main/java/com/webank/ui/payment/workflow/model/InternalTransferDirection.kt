/*
 * Direction of an internal transfer: to the current or the saving account.
 */
package com.webank.ui.payment.workflow.model

enum class InternalTransferDirection { TO_CURRENT_ACCOUNT, TO_SAVING_ACCOUNT }
