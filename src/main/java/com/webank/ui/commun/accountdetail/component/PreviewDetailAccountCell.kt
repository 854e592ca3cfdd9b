/*
 * Shows two PDFCell entries with different labels, stacked in a column aligned to the top and
 * start, for design-time preview.
 */
package com.webank.ui.commun.accountdetail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewDetailAccountCell() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PDFCell(label = "Relevé d'Identité Bancaire")
        PDFCell(label = "Mars")
    }
}
