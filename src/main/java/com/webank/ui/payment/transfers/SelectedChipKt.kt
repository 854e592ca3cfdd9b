/*
 * Maps every SelectedChip entry, in declaration order, to its localized label, which is why it
 * must run inside composition for stringResource.
 */
package com.webank.ui.payment.transfers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun chipLabels(): ArrayList<String> {
    return SelectedChip.entries.run {
        ArrayList<String>(size).apply {
            for (chip in this@run) add(stringResource(chip.labelRes))
        }
    }
}
