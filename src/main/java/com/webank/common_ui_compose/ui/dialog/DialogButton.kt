/*
 * Holds an optional label and an optional click action for a dialog button.
 */
package com.webank.common_ui_compose.ui.dialog

class DialogButton(
    val text: String? = null,
    val onClick: (() -> Unit)? = null
)
