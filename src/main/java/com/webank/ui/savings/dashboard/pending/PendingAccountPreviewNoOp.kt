/*
 * Holds an empty callback that previews pass as the back action.
 */
package com.webank.ui.savings.dashboard.pending

internal val PendingAccountPreviewNoOp: () -> Unit = {}
