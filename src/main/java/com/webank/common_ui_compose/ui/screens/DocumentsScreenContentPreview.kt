/*
 * Renders DocumentsScreenContent with no-op callback objects, so the screen shows without a real
 * sheet or tracking.
 */
package com.webank.common_ui_compose.ui.screens

import androidx.compose.runtime.Composable

@Composable
internal fun DocumentsScreenContentPreview() {

    DocumentsScreenContent(
        trackDownloadContract = PreviewTrackContract,
        trackDownloadSelfCert = PreviewTrackSelfCert,
        openDocumentSheet = PreviewOpenDocumentSheet,
    )
}
