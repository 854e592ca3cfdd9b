/*
 * Holds a transfer reason's text together with its field state, both defaulted.
 */
package com.webank.ui.payment.transfer

import com.webank.ui.payment.common.FieldState

data class Reason(
    val value: String = "",
    val state: FieldState = FieldState.DEFAULT,
)
