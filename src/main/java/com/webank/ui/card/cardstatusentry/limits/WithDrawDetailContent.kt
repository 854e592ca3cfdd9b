/*
 * Shows the card's withdrawal limit block as a column with three lines: a title, a secondary line
 * naming the time frame, and the allowed amount. Only timeFrame and allowedAmount are read from
 * LimitCardUI, so changes to its other fields do not affect this view.
 */
package com.webank.ui.card.cardstatusentry.limits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun WithdrawDetailContent(data: LimitCardUI?){
  // When data is null, nothing is drawn, so the block stays absent until the limits are known.
  data?.let {
      Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
          Text(
              text = stringResource(R.string.card_limit_title_withdrawal),
              modifier = Modifier.wrapContentWidth().padding(vertical = BFBTheme.dimens.large),
              textAlign = TextAlign.Center,
              color = BFBTheme.colors.text,
              style = BFBTheme.typography.title
          )
          // The time frame is inserted into the detail string, for example as the period the
          // allowed amount applies to.
          Text(
              text = stringResource(R.string.graph_card_detail, data.timeFrame),
              modifier = Modifier.wrapContentWidth(),
              color = BFBTheme.colors.secondary,
              textAlign = TextAlign.Center,
              style = BFBTheme.typography.subtitle
          )
          Spacer(modifier = Modifier.height(BFBTheme.dimens.small))
          // The string is displayed unchanged, and no currency or number formatting is applied
          // here.
          Text(
              text = data.allowedAmount,//allowed amount
              modifier = Modifier.wrapContentWidth(),
              textAlign = TextAlign.Center,
              color = BFBTheme.colors.text,
              style = BFBTheme.typography.caption
          )
      }
  }
}
