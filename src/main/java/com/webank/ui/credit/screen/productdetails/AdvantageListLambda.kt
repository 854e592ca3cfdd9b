/*
 * Wraps an Advantages value in a composable function object that draws it through AdvantageList
 * each time it is invoked.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Advantages

private class AdvantageListLambda(private val advantages: Advantages) :
  @Composable () -> Unit {

  @Composable
  override fun invoke() {
    AdvantageList(advantages)
  }

}
