/*
 * Holds a label text and a value text as one immutable pair.
 */
package com.webank.common_ui_compose.ui.component

data class ExpandableRadioCardButtonItem(
    val textLabel: String,
    val textValue: String
)
