/*
 * Wraps InformationCell in a no-argument composable object, so its label, value and optional
 * content can be captured now and drawn later.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.runtime.Composable

class InformationCellLambda(private val label: String,
                            private val value: String,
                            private val content: @Composable (() -> Unit)?,): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null content becomes an empty composable.
        InformationCell(
            label = label,
            value = value,
            content = content ?: {}
        )
    }


}
