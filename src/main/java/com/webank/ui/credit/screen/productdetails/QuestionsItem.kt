/*
 * Draws a product's questions as lazy list item content through QuestionsList. It supplies the
 * product's code together with its questions.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.Product
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductQuestion

private class QuestionsItem(
  private val product: Product,
  private val onAnswer: (ProductCode, ProductQuestion.Id) -> Unit
) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    // The caller's onAnswer is passed through unchanged. Along with the product code,
    // QuestionsList has what it needs to report an answer as a code and question id pair.
    QuestionsList(
      productCode = product.productInfo.productCode,
      questions = product.productDetails.questions.questions,
      onAnswer = onAnswer
    )
  }

}
