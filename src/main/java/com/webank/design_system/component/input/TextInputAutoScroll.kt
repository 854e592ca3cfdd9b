/*
 * Scrolls a ScrollState to a cursor offset held in a shared float ref, after a short delay.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class TextInputAutoScroll(
    private val cursorOffsetRef: Ref.FloatRef,
    private val cursorPadding: Int,
    private val scrollState: ScrollState
) {
    suspend fun scroll() {
        delay(300)
        // Read after the delay, so later writes to the ref count; 480.7 with padding 40 scrolls to
        // 440.
        val scrollValue = cursorOffsetRef.element.toInt()
        scrollState.scrollTo(scrollValue - cursorPadding)
    }
}
