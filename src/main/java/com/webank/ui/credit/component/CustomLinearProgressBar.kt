/*
 * Draws a 350dp progress track with a themed border and rounded clip, fills part of it in
 * proportion to percent, and shows the percentage label on top. The outer Box sets the track's
 * size and shape, and the inner Box is the fill. The Text is declared last, so it is drawn over
 * the fill.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.foundation.BFBTheme

@Composable
fun CustomLinearProgressBar(modifier: Modifier, percent: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(BFBTheme.dimens.progressHeight)
                .border(
                    BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border),
                    RoundedCornerShape(BFBTheme.dimens.outerCornerRadius),
                )
                .background(
                    BFBTheme.colors.backgroundColor(),
                    shape = RectangleShape
                )
                .clip(
                    shape = RoundedCornerShape(BFBTheme.dimens.outerCornerRadius)
                )
                .width(350.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The width is 350 * percent / 100 dp, so 40 gives 140dp. The parent aligns children
            // at TopCenter, so the fill sits in the middle and grows outward from there. Clip
            // comes before background here, so the fill gets innerCornerRadius corners.
            Box(
                modifier = Modifier
                    .clip(
                        shape = RoundedCornerShape(BFBTheme.dimens.innerCornerRadius)
                    )
                    .height(BFBTheme.dimens.progressHeight)
                    .background(
                        BFBTheme.colors.progressColor,
                        shape = RectangleShape
                    )
                    .width((350f * percent / 100f).dp)
            )
            // The label's format string receives percent as its argument, and the label is centred
            // over the whole track.
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = stringResource(R.string.credit_custom_linear_progress_percent, percent),
                style = BFBTheme.typography.labelStyle,
                color = BFBTheme.colors.textColor()
            )
        }
    }
}
