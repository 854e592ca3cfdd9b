/*
 * Callback that writes each new amount string, as is, into the given MutableState, replacing its
 * previous value.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function1

class AmountTextChange(
    private val textState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        textState.value = s
    }
}
