package com.webank.common_ui_compose.ui.screens

/**
 * A singleton no-op for self-certification tracking that ignores every call.
 */
internal object PreviewTrackSelfCert : () -> Unit {
    override fun invoke() {
        // NOT USED IN PREVIEW
    }
}
