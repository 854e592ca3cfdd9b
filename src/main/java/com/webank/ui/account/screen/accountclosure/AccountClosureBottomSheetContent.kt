/*
 * Shows the account-closure PDF in a bottom sheet. The document is requested once on entry, and
 * the caller-owned state then picks a loading, error-with-retry or success view. On success, the
 * Base64 payload is decoded and written to a cache file named after the title, which
 * PdfViewerForBottomSheet displays. The viewer's share action sets a remembered flag that
 * ContentOfPDF acts on in its next composition.
 */
package com.webank.ui.account.screen.accountclosure

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.PdfViewerErrorContent
import com.webank.common_ui_compose.ui.component.PdfViewerLoadingContent
import com.webank.common_ui_compose.ui.component.pdfview.PdfViewerForBottomSheet
import com.webank.design_system.component.container.PdfViewer
import com.webank.utils.FileUtils
import java.io.File
import java.io.FileOutputStream

@Composable
fun AccountClosureBottomSheetContent(
    onClose: () -> Unit,
    retrieveDocument: (String) -> Unit,
    accountClosureDocumentState: State<AccountClosureDocumentState>
) {
    // Keyed on Unit, so the request runs on first composition only, not on every recomposition.
    LaunchedEffect(Unit) {
        // API responsible to get the document
        retrieveDocument("account-closure.pdf")
    }
    // Any other state subtype renders nothing.
    when (accountClosureDocumentState.value) {
        is AccountClosureDocumentState.Loading -> {
            PdfViewerLoadingContent()
        }

        is AccountClosureDocumentState.Error -> {
            PdfViewerErrorContent(
                onClose = onClose,
                onRetry = {
                    retrieveDocument("account-closure.pdf")
                }
            )
        }

        is AccountClosureDocumentState.Success -> {
            DocumentContestSuccessContent(
                pdfFileData = (accountClosureDocumentState.value as AccountClosureDocumentState.Success).pdfFileData,
                applicationId = (accountClosureDocumentState.value as AccountClosureDocumentState.Success).applicationId,
                title = stringResource(id = R.string.account_closure_screen_content_pdf_title),
                onClose = onClose
            )
        }

        else -> {}
    }
}

@Composable
fun DocumentContestSuccessContent(
    onClose: () -> Unit,
    applicationId: String,
    pdfFileData: String,
    title: String
) {
    // Remembered so the share request survives recomposition until ContentOfPDF consumes it.
    val doSave = remember { mutableStateOf(false) }
    PdfViewer(
        onShare = { doSave.value = true },
        onClose = { onClose() },
        title = ""
    ) {
        ContentOfPDF(
            title = title,
            doSave = doSave,
            applicationId = applicationId,
            pdfFileData = pdfFileData
        )
    }
}

@Composable
private fun ContentOfPDF(
    title: String,
    doSave: MutableState<Boolean>,
    applicationId: String,
    pdfFileData: String
) {
    val ctx = LocalContext.current
    // Decode base64Data
    val decodedBytes = Base64.decode(pdfFileData, Base64.DEFAULT)
    // The title is the file name, so documents with the same title overwrite each other in the
    // cache.
    val pdfFile = File(ctx.cacheDir, "$title.pdf")

    // Sharing comes before the write below, so it sends the file left by an earlier composition;
    // the first composition has already written it before any share tap.
    if (doSave.value) {
        FileUtils.shareFile(
            context = ctx,
            applicationId = applicationId,
            file = pdfFile,
            title = title
        )
        // Reset so that one tap shares once and later recompositions do not share again.
        doSave.value = false
    }

    // Write the decoded bytes into a file
    val fos = FileOutputStream(pdfFile)
    // Runs on every recomposition and replaces the file's previous contents with the freshly
    // decoded bytes.
    fos.write(decodedBytes, 0, decodedBytes.size)
    fos.close()

    PdfViewerForBottomSheet(file = pdfFile, onError = {})
}
