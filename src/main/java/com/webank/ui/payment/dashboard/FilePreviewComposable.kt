package com.webank.ui.payment.dashboard

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview annotation that the dashboard's previews carry: one plain preview of the annotated
 * composable.
 */
@Preview
annotation class FilePreviewComposable
