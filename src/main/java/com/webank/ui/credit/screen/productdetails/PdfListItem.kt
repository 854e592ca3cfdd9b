/*
 * Draws the list of PDFs in a product's documents block as lazy list item content. Each PDF click
 * is forwarded unchanged to the caller's handler.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.PDF
import com.webank.repo.credit.model.Product

private class PdfListItem(
  private val product: Product,
  private val onPdfClick: (PDF) -> Unit
) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope) {
    val pdfs = product.productDetails.documents?.pdfList
    // Nothing is drawn when the documents block or its pdfList is null.
    if (pdfs != null) {
      PdfList(
        pdfs = pdfs,
        onPdfClick = onPdfClick
      )
    }
  }

}
