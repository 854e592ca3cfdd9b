/*
 * Confirm callback that forwards straight to the given onConfirm action and does nothing else.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import kotlin.Unit
import kotlin.jvm.functions.Function0

class DatePickerConfirmAction(
    private val onConfirm: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onConfirm.invoke()
    }
}
