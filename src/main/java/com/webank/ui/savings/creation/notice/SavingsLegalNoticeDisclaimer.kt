/*
 * Shows a base64-encoded PDF notice: the payload is decoded, written to a file in the app cache,
 * and handed to a PDF viewer with a close button pinned at its bottom. When the payload is empty
 * or decoding or writing fails, a generic error title is shown instead and onNoticeError is
 * invoked. A back-chevron icon button at the top end calls onClose in both cases.
 */
package com.webank.ui.savings.creation.notice

import android.annotation.SuppressLint
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.pdfview.PdfViewerForBottomSheet
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import java.io.File
import java.io.FileOutputStream

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SavingsLegalNoticeDisclaimer(
    pdfFileData: String,
    onClose: () -> Unit,
    onNoticeError: (hasError: Boolean) -> Unit,
) {
    // Emitted before the content on both the success and error paths, so the close icon is always
    // shown at the top end of the full-width box.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        IconButton(onClick = onClose) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_chevron),
                contentDescription = null,
            )
        }
    }

    val localContext = LocalContext.current

    // Decodes the base64 payload into a cached pdf file, or null when empty or on failure
    val file = try {
        // The name is fixed, so each decode overwrites the same cache file rather than adding new
        // copies.
        val fileName = "v4_convention_csl.pdf"
        if (pdfFileData.isNotEmpty()) {
            // Malformed base64 throws here and falls into the catch below, which yields null and
            // so the error notice.
            val pdfAsBytes = Base64.decode(pdfFileData, 0x0)
            val pdfFile = File(localContext.cacheDir, fileName)
            // use closes the stream even if write throws, and that exception still reaches the
            // catch.
            FileOutputStream(pdfFile).use { os ->
                os.write(pdfAsBytes, 0, pdfAsBytes.size)
            }
            pdfFile
        } else
            null
    } catch (e: Exception) {
        null
    }

    // A null file, from empty data or any caught exception, selects GenericErrorNotice through the
    // elvis branch.
    file?.let {
        Box {
            ShowPdfFile(file = file)

            // Aligned to the bottom of the enclosing Box and painted white, so the close button
            // stays opaque over the viewer.
            Column(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .align(Alignment.BottomCenter),
            ) {
                PrimaryButton(
                    text = stringResource(id = R.string.common_close),
                    onClick = { onClose() },
                    modifier = Modifier
                        .padding(
                            top = BFBTheme.spacing.medium,
                            bottom = BFBTheme.spacing.large,
                        )
                        .padding(horizontal = Layout.getHorizontalPadding()),
                )
            }
        }
    } ?: GenericErrorNotice(onNoticeError = onNoticeError)
}

@Composable
fun ShowPdfFile(file: File) {
    PdfViewerForBottomSheet(
        file = file, // this is the pdf file we need to display
        onError = {
        },
    )

}

@Composable
fun GenericErrorNotice(
    onNoticeError: (hasError: Boolean) -> Unit,
) {
    // Called during composition, so it runs again on every recomposition of the error path, each
    // time with false.
    onNoticeError(false)
    // Fills the available space so the centered title sits in its middle.
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = R.string.generic_error_title),
            color = BFBTheme.colors.textColor(),
            style = BFBTheme.typography.titleStyle,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.small)
                .padding(horizontal = Layout.getHorizontalPadding())
                .align(Alignment.Center),
        )
    }
}
