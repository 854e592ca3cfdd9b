/*
 * Adds a custom Compose semantics property that holds an Int line count and is set by assignment
 * inside a semantics block.
 */
package com.airbnb.android.showkase.ui

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsUtils {
    private val lineCountKey: SemanticsPropertyKey<Int> = SemanticsPropertyKey("lineCount")
    var SemanticsPropertyReceiver.lineCountVal: Int by lineCountKey
}
