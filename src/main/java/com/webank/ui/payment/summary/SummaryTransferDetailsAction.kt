/*
 * Draws the transfer details block, a Column with a date row and a reason row as Overline items.
 * The rows are separated by the theme's item spacing and followed by section spacing, and Compose
 * can skip the whole block.
 */
package com.webank.ui.payment.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.display.Overline
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.payment.workflow.model.TransferUiModel

private class SummaryTransferDetailsAction(
    private val modifier: Modifier,
    private val date: String,
    private val model: TransferUiModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs the masked bits to equal 0b0010 and the composer to allow it: changed =
        // 0b0010 masks to 0b0010 and is skipped, while changed = 0b0011 masks to 0b0011 and the
        // rows are drawn again.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val localModifier = modifier
            val localDate = date

            Column {
                Overline(
                    modifier = localModifier,
                    text = stringResource(R.string.summary_date_label),
                    rightSideContent = localDate
                )

                Spacer(Modifier.height(BFBTheme.dimens.itemSpacing))

                // The reason comes straight from model, while the date is the already formatted
                // string passed in.
                Overline(
                    modifier = localModifier,
                    text = stringResource(R.string.summary_reason_label),
                    rightSideContent = model.reason
                )

                Spacer(Modifier.height(BFBTheme.dimens.sectionSpacing))
            }
        }
    }
}
