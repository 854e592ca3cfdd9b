package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.PDF

/**
 * Supplies a PDF callback that ignores its argument and does nothing.
 */
object PreviewPdfAction : (PDF) -> Unit {
    override fun invoke(pdf: PDF) { /* Do nothing */ }
}
