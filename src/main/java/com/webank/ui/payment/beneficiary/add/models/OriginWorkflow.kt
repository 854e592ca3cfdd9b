/*
 * Origin of the add-beneficiary workflow: TRANSFER or BENEFICIARY_LIST.
 */
package com.webank.ui.payment.beneficiary.add.models

enum class OriginWorkflow { TRANSFER, BENEFICIARY_LIST }
