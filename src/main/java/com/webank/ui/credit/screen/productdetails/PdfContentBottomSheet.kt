/*
 * Shows a PDF in a bottom sheet: while no PDF is given it shows a full-width loader; once one
 * arrives, it passes the PDF to retrieveInsurancePdf and shows it in a sheet whose download action
 * calls that callback again.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LoaderIcon
import com.webank.common_ui_compose.ui.component.PDFSheetState
import com.webank.common_ui_compose.ui.component.PDFSheetContent
import com.webank.repo.credit.model.PDF

@Composable
fun PdfContentBottomSheet(
    applicationId: String,
    pdf: PDF?,
    pdfSheetState: PDFSheetState,
    retrieveInsurancePdf: (PDF) -> Unit,
    onClose: () -> Unit
){

    // Keyed on pdf, so the retrieval runs again only when a different PDF value arrives, not on
    // every recomposition; a null value starts nothing.
    LaunchedEffect(pdf) {
        if (pdf != null) {
            retrieveInsurancePdf(pdf)
        }
    }

    if (pdf != null) {
        PDFSheetContent(
            state = pdfSheetState,
            title = pdf.name,
            applicationId = applicationId,
            errorTitle = stringResource(R.string.detail_account_error_rib_title),
            onClose = onClose,
            onDownload = { retrieveInsurancePdf(pdf) }
        )
    }

    // This is the exact opposite of the branch above, so either the sheet or the loader is shown,
    // never both.
    if (pdf == null) LoaderIcon(modifier = Modifier.fillMaxWidth())

}
