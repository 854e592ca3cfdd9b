/*
 * State and callbacks for a top-bar search field; each defaults to empty text or a no-op.
 */
package com.webank.common_ui_compose.model

data class TopBarSearchData(
    val searchText: String = "",
    val placeholderText: String = "",
    val onSearchTextChanged: (String) -> Unit = {},
    val onClearClick: () -> Unit = {},
    val onNavigateBack: () -> Unit = {},
    val onSearchDone: () -> Unit = {}
)
