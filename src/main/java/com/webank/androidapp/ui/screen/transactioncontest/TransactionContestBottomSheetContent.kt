/*
 * Shows a bottom sheet that fetches a contest form PDF and renders it by its load state; the
 * current sheet value picks either the fraud form or the purchase error form. The fetch starts
 * through retrieveDocument when the branch enters composition. The caller-supplied state then
 * moves through Loading, Error or Success, and Error offers a retry with the same file name. On
 * Success the base64 payload goes to DocumentContestSuccessContent, which owns a share flag.
 * ContentOfPDF decodes the payload, writes it to a cache file named after the localized title,
 * then displays or shares that file.
 */
package com.webank.androidapp.ui.screen.transactioncontest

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
fun TransactionContestBottomSheetContent(
    currentBottomSheet: MutableState<TransactionContestBottomSheet>,
    onClose: () -> Unit,
    retrieveDocument: (String) -> Unit,
    accountDocumentContestState: State<RemoteConfigDocumentState>
) {
    when (currentBottomSheet.value) {
        TransactionContestBottomSheet.ContestFraud -> {
            // Keyed on Unit, the fetch runs once while this branch stays in composition; switching
            // to another sheet and back starts it again.
            LaunchedEffect(Unit) {
                retrieveDocument("card-fraud-dispute-form.pdf")
            }
            // Reading the State value here makes this branch recompose whenever the document state
            // changes.
            when (accountDocumentContestState.value) {
                is RemoteConfigDocumentState.Loading -> {
                    PdfViewerLoadingContent()
                }

                is RemoteConfigDocumentState.Error -> {
                    PdfViewerErrorContent(
                        onClose = onClose,
                        onRetry = { retrieveDocument("card-fraud-dispute-form.pdf") }
                    )
                }

                is RemoteConfigDocumentState.Success -> {
                    // pdfFileData holds base64 text, and applicationId is passed on as the share
                    // source for FileUtils.shareFile.
                    val ebase64Document = (accountDocumentContestState.value as RemoteConfigDocumentState.Success).pdfFileData
                    DocumentContestSuccessContent(
                        source = (accountDocumentContestState.value as RemoteConfigDocumentState.Success).applicationId,
                        base64Data = ebase64Document,
                        fileName = stringResource(id = R.string.contest_transaction_screen_content_form_fraud),
                        onClose = onClose
                    )
                }
            }
        }

        // This branch follows the same flow as the fraud branch, with the purchase contest form
        // and its own title.
        TransactionContestBottomSheet.ContestError -> {
            LaunchedEffect(Unit) {
                retrieveDocument("purchase-contest-form.pdf")
            }
            when (accountDocumentContestState.value) {
                is RemoteConfigDocumentState.Loading -> {
                    PdfViewerLoadingContent()
                }

                is RemoteConfigDocumentState.Error -> {
                    PdfViewerErrorContent(
                        onClose = onClose,
                        onRetry = { retrieveDocument("purchase-contest-form.pdf") }
                    )
                }

                is RemoteConfigDocumentState.Success -> {
                    val ebase64Document = (accountDocumentContestState.value as RemoteConfigDocumentState.Success).pdfFileData
                    DocumentContestSuccessContent(
                        source = (accountDocumentContestState.value as RemoteConfigDocumentState.Success).applicationId,
                        base64Data = ebase64Document,
                        fileName = stringResource(id = R.string.contest_transaction_screen_content_form_error),
                        onClose = onClose
                    )
                }
            }
        }

        else -> {
            // No bottom sheet to show
        }

    }

}


@Composable
fun DocumentContestSuccessContent(source: String, base64Data: String, fileName:String, onClose: () -> Unit) {
    // The viewer's share button and ContentOfPDF communicate only through this remembered flag:
    // the button sets it, and the next composition of ContentOfPDF performs the share and clears
    // it.
    val shouldLaunchShare = remember { mutableStateOf(false) }
    PdfViewer(
        onShare = {
            shouldLaunchShare.value = true
        },
        onClose = { onClose() },
        title = "",
        content = {
            ContentOfPDF(
                fileName = fileName,
                shouldLaunchShare = shouldLaunchShare,
                source = source,
                base64Data = base64Data
            )
        }
    )
}

@Composable
fun ContentOfPDF(
    fileName: String,
    shouldLaunchShare: MutableState<Boolean>,
    source: String,
    base64Data: String,
) {
    val context = LocalContext.current
    // Decoding and the cache write below run again on every composition of this composable.
    val contentFileData = Base64.decode(base64Data, Base64.DEFAULT)
    // The file name is the localized title plus ".pdf" in the cache directory, so two titles that
    // are equal map to the same file.
    val file = File(context.cacheDir, "$fileName.pdf")

    // The flag can only be true after the viewer has been shown, so the file already exists from
    // an earlier composition. Resetting it to false makes each tap trigger one share.
    if (shouldLaunchShare.value) {
        FileUtils.shareFile(
            context = context,
            applicationId = source,
            file = file,
            title = fileName
        )
        shouldLaunchShare.value = false
    }

    // Overwrites the cache file with the decoded bytes, so the viewer and any later share see the
    // current document.
    FileOutputStream(file).run {
        write(contentFileData, 0, contentFileData.size)
        close()
    }

    PdfViewerForBottomSheet(file = file) { }
}
