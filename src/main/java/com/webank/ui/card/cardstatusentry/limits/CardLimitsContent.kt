/*
 * Draws a card-limit gauge from a preformatted LimitCardUI, such as one buildLimitCardUI returns,
 * and draws nothing when it is null. BoxWithConstraints centres three children and sizes them from
 * its max width. The first is the outstanding amount with its complement text, raised by bottom
 * padding. The second is a semicircle progress bar filled by outstandingPercent. The third is a
 * square box holding the min and allowed labels together with UpdateCardLimit. UpdateCardLimit
 * receives the model, the limit type (PAYMENT unless given) and the callback taking a
 * TypeCardLimit and an Amount.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.webank.design_system.component.progressBar.SemiCircleProgressBar
import com.webank.design_system.component.progressBar.SemiCircleProgressBarType
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.card.model.Amount

@Composable
fun CardLimitsContent(
    limitCardUI: LimitCardUI?,
    typeCardLimit: TypeCardLimit = TypeCardLimit.PAYMENT,
    onDisplaySCAToUpdateCardLimits: (TypeCardLimit, Amount) -> Unit
) {

    // An early return on null emits no layout at all, so any placeholder for missing data has to
    // come from the caller.
    limitCardUI ?: return

    BoxWithConstraints(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {

        // Every size below is derived from this width. For example, 300.dp gives 100.dp of bottom
        // padding here and a 300.dp bar and label box.
        val width = maxWidth

        // The bottom padding of a third of the width moves this centred text block upward relative
        // to the bar it overlaps.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = width / 3),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            Text(
                text = limitCardUI.outstandingAmount,
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.headline,
            )

            // This is a string resource id, not text. buildLimitCardUI picks it by whether the
            // outstanding cents exceed 1.
            Text(
                text = stringResource(id = limitCardUI.outstandingAmountComplement),
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.body,
            )
        }

        // Progress is expected in 0..1, which buildLimitCardUI guarantees by clamping.
        SemiCircleProgressBar(
            size = width,
            type = SemiCircleProgressBarType.INFO,
            progress = limitCardUI.outstandingPercent
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer shifts the label box down by the theme's vertical spacing relative to the
            // bar.
            Spacer(modifier = Modifier.height(BFBTheme.dimens.verticalSpacing))
            Box(
                modifier = Modifier
                    .size(width)
                    .zIndex(2f),
                contentAlignment = Alignment.Center
            ) {
                // The weighted spacer pushes the min label to the left edge and the allowed amount
                // to the right. Both labels carry only start padding.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Text(
                            text = limitCardUI.minCardLimitAmount,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = BFBTheme.dimens.horizontalPadding),
                            textAlign = TextAlign.Center,
                            color = BFBTheme.colors.textSecondary,
                            style = BFBTheme.typography.body
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = limitCardUI.allowedAmount,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = BFBTheme.dimens.horizontalPadding),
                            textAlign = TextAlign.Center,
                            color = BFBTheme.colors.textSecondary,
                            style = BFBTheme.typography.body
                        )
                    }
                )

                // This is placed in the same centred box as the label row, so the two overlap.
                UpdateCardLimit(limitCardUI, typeCardLimit, onDisplaySCAToUpdateCardLimits)
            }
        }
    }
}
