/*
 * Wraps showSectionDivider in a private composable that takes no arguments.
 */
package com.webank.ui.credit.component

import androidx.compose.runtime.Composable

@Composable
private fun PreviewSectionDivider() {
    showSectionDivider()
}
