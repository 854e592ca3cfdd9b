/*
 * Shows a statement PDF screen driven by a StatementFileState: a spinner while loading, a close
 * link over a generic error screen with retry on error, and a PDF viewer on success. On success,
 * ContentOfPDF downloads the statement URL on the IO dispatcher into a cache file named from month
 * and year. When the download finishes, a remembered flag shows the viewer and allows sharing. The
 * share button sets a MutableState shared with ContentOfPDF, which acts on it only once the file
 * is loaded. Download failures and viewer errors both report the statement through the same
 * callback.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.pdfview.PdfViewerForBottomSheet
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.container.PdfView
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.StatementFileState
import com.webank.ui.commun.accountdetail.StatementUI
import com.webank.utils.FileUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AccountStatementContent(
    statementFileState: StatementFileState,
    errorMessage: String,
    onClose: () -> Unit,
    onRetryStatement: (StatementUI.Statement) -> Unit,
    onFileViewerError: (StatementUI.Statement) -> Unit
) {
    when (statementFileState) {
        is StatementFileState.Loading -> StatementFileLoadingContent()
        is StatementFileState.Error -> StatementFileErrorContent(errorMessage, onClose) {
            // The retry hands back the statement carried by the error state, so the caller can
            // reload that same statement.
            onRetryStatement(statementFileState.statement)
        }

        is StatementFileState.Success ->
            StatementFileSuccessContent(
                statementFileState.statement,
                statementFileState.urlPdf,
                statementFileState.applicationId,
                statementFileState.month,
                statementFileState.year,
                onClose,
                onFileViewerError
            )
    }
}

@Composable
fun StatementFileErrorContent(
    errorMessage: String,
    closePdfView: () -> Unit,
    refreshStatementFile: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = BFBTheme.dimens.padding, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // A remembered interaction source with a null indication makes the close text clickable
        // without a ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Text(
            text = stringResource(id = R.string.common_close),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(BFBTheme.dimens.padding)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    closePdfView()
                },
        )

        // navigateBack does nothing here, so closing works only through the close text above.
        GenericErrorScreen(
            navigateBack = {},
            retry = refreshStatementFile,
            message = errorMessage
        )
    }
}

@Composable
fun StatementFileLoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun StatementFileSuccessContent(
    statement: StatementUI.Statement,
    urlPdf: String,
    applicationId: String,
    month: String,
    year: Int,
    onClose: () -> Unit,
    onFileViewerError: (StatementUI.Statement) -> Unit
) {
    // Share sets this flag to true, and ContentOfPDF resets it after sharing, so each tap shares
    // the file once.
    val downloadFile = remember { mutableStateOf(false) }
    val title = stringResource(
        id = R.string.statement_pdf_preview_title, month, year
    )
    val fileName = stringResource(
        R.string.statement_file_name, month, year
    )
    PdfView(
        onShare = {
            downloadFile.value = true
        },
        onClose = { onClose() },
        name = title,
        content = {
            ContentOfPDF(
                fileName, downloadFile, applicationId, urlPdf, onFileViewerError, statement
            )
        }
    )
}

@Composable
fun ContentOfPDF(
    fileName: String,
    download: MutableState<Boolean>,
    sourcePath: String,
    url: String,
    onRetry: (StatementUI.Statement) -> Unit,
    statement: StatementUI.Statement
) {
    val context = LocalContext.current
    // The cache file name comes from month and year, so opening the same statement again
    // overwrites the same file.
    val file = File(context.cacheDir, fileName)

    val isFileLoaded = remember {
        mutableStateOf(false)
    }
    // A share tap made before the download finishes leaves the flag true. The file is then shared
    // on the recomposition that happens when isFileLoaded turns true.
    if (download.value && isFileLoaded.value) {
        FileUtils.shareFile(context, sourcePath, file, "")
        download.value = false
    }
    val coroutineScope = rememberCoroutineScope()
    val url = URL(url)
    // The Unit key runs the download once while this composable stays in composition; a new url or
    // fileName does not restart it.
    LaunchedEffect(Unit) {
        var downloaded = false
        // The copy runs on Dispatchers.IO, which keeps network and disk work off the main thread.
        val pathJob = coroutineScope.launch(Dispatchers.IO) {
            try {
                url.openStream().use { stream ->
                    BufferedInputStream(stream).use { bufferedInputStream ->
                        FileOutputStream(file).use { fileOutputStream ->
                            val writeBuffer = ByteArray(2048)
                            var readBytes: Int
                            // read returns -1 at the end of the stream. Writing only readBytes
                            // means a final partial chunk, such as 500 of 2048 bytes, is not
                            // padded.
                            while (bufferedInputStream.read(writeBuffer, 0, writeBuffer.size)
                                    .also { readBytes = it } != -1
                            ) {
                                fileOutputStream.write(writeBuffer, 0, readBytes)
                            }
                        }
                    }
                }
                // This is reached only after every stream is closed without an exception, so a
                // failed copy leaves it false.
                downloaded = true
            } catch (e: Exception) {
                // The callback runs on the IO dispatcher thread, not the main thread.
                onRetry(statement)
            }
        }
        // A caught exception still completes the job normally with a null cause, so downloaded is
        // also checked; cancellation gives a non-null cause.
        pathJob.invokeOnCompletion { cause ->
            isFileLoaded.value = cause == null && downloaded
        }
    }

    // The viewer is composed only after a completed download, and its errors go through the same
    // retry callback.
    if (isFileLoaded.value) {
        PdfViewerForBottomSheet(
            file = file,
            onError = { onRetry(statement) },
        )
    }
}
