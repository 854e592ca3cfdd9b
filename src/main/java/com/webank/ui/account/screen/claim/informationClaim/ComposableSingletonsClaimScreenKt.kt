/*
 * Holds fixed composable lambdas that render the claim dispute screen's section headers and
 * content as themed text, plus one that shows ClaimContent with an empty callback. Each lambda is
 * stored once in an object property, so callers reuse the same instance on every recomposition
 * rather than building a new one.
 */
package com.webank.ui.account.screen.claim.informationClaim

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletonsClaimScreenKt {
  /**
   * Header text gets a small top gap before the horizontal inset; the three header lambdas differ
   * only in their string resource.
   */
  @JvmField
  val insuranceContractHeader: @Composable () -> Unit = {
    Text(stringResource(R.string.claim_mediator_dispute_insurance_contract_header),
        modifier = Modifier.padding(top = BFBTheme.dimens.smallSpacing).padding(horizontal =
        BFBTheme.dimens.horizontalSpacing), color =
        BFBTheme.colors.textColor(), style = BFBTheme.typography.headerStyle)
  }

  @JvmField
  val bankingTransactionHeader: @Composable () -> Unit = {
    Text(stringResource(R.string.claim_mediator_dispute_banking_transaction_header),
        modifier = Modifier.padding(top = BFBTheme.dimens.smallSpacing).padding(horizontal =
        BFBTheme.dimens.horizontalSpacing), color =
        BFBTheme.colors.textColor(), style = BFBTheme.typography.headerStyle)
  }

  @JvmField
  val financialMarketHeader: @Composable () -> Unit = {
    Text(stringResource(R.string.claim_mediator_dispute_financial_market_header),
        modifier = Modifier.padding(top = BFBTheme.dimens.smallSpacing).padding(horizontal =
        BFBTheme.dimens.horizontalSpacing), color =
        BFBTheme.colors.textColor(), style = BFBTheme.typography.headerStyle)
  }

  /**
   * Content swaps the small top gap for a large one, applied after the horizontal inset, and uses
   * the content style instead of the header style.
   */
  @JvmField
  val insuranceContractContent: @Composable () -> Unit = {
    Text(stringResource(R.string.claim_mediator_dispute_insurance_contract_content),
        modifier = Modifier.padding(horizontal = BFBTheme.dimens.horizontalSpacing).padding(top =
        BFBTheme.dimens.largeSpacing), color =
        BFBTheme.colors.textColor(), style = BFBTheme.typography.contentStyle)
  }

  /**
   * ClaimContent receives an empty lambda, so invoking that callback does nothing.
   */
  @JvmField
  val claimContent: @Composable () -> Unit = {
    ClaimContent({ })
  }
}
