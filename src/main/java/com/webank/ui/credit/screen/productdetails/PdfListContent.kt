/*
 * Composable wrapper that passes the PDF list and click callback unchanged to PdfList.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.runtime.Composable
import com.webank.repo.credit.model.PDF

@Composable
fun PdfListContent(pdfs: List<PDF>, onClick: (PDF) -> Unit) = PdfList(pdfs, onClick)
