/*
 * Two private Compose previews render BalanceAndCardContent from fixed AccountBalanceAndCardState
 * values: one with balance and cards both loading, one with a loaded balance and two cards. Each
 * passes an empty lambda for every callback and true for the lone boolean argument, so the
 * previews show layout only.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard

import androidx.compose.runtime.Composable
import com.webank.domain.core.mapper.Balance
import com.webank.repo.card.common.cardstatus.model.CardDetail
import com.webank.repo.card.common.cardstatus.model.CardOfferEnum

@ThemePreviews
@Composable
private fun balanceAndCardLoadingPreview() {
  // Both sub-states are Loading, so this preview shows the combined loading look of the two
  // sections.
  BalanceAndCardContent(
    AccountBalanceAndCardState(
      balanceState = BalanceState.Loading,
      cardState = CardState.Loading,
    ),
    {},
    {},
    true,
    {},
    {},
    {},
  )
}

@ThemePreviews
@Composable
private fun balanceAndCardSuccessPreview() {
  // The amount is given as already-formatted text with a comma decimal separator, not as a number.
  val balance = Balance(
    amount = "1345,89",
    currency = "EUR",
  )
  // One card is physical and one virtual, so both cases appear together.
  BalanceAndCardContent(
    AccountBalanceAndCardState(
      balanceState = BalanceState.Success(balance),
      cardState = CardState.Success(
        cardList = listOf(
          CardDetail(
            isPhysical = true,
            offer = CardOfferEnum.BOOST,
            tokens = listOf(
              "token1, token2",
            ),
          ),
          CardDetail(
            isPhysical = false,
            offer = CardOfferEnum.BASIC,
            tokens = listOf(
              "token1, token2",
            ),
          ),
        ),
      ),
    ),
    {},
    {},
    true,
    {},
    {},
    {},
  )
}
