package com.webank.common_ui_compose.ui.screens

/**
 * A singleton implementing () -> Unit, so one shared instance stands in for contract tracking.
 */
internal object PreviewTrackContract : () -> Unit {
    override fun invoke() {
        // NOT USED IN PREVIEW
    }
}
