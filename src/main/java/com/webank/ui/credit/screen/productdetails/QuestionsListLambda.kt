/*
 * Lists a product's FAQ entries, one FaqAnswer per question in list order; an empty list leaves an
 * empty column.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.ProductQuestion

@Composable
private fun QuestionsList(
    productCode: ProductCode,
    questions: List<ProductQuestion>,
    onQuestionClicked: (ProductCode, ProductQuestion.Id) -> Unit,
) {
    Column {
        // Each row only reports its question id, so this closure adds the product code before
        // forwarding the click.
        questions.forEach { question ->
            FaqAnswer(
                question = question,
                onQuestionClick = { questionId: ProductQuestion.Id ->
                    onQuestionClicked(productCode, questionId)
                },
            )
        }
    }
}
