package com.webank.common_ui_compose.ui.component

/**
 * @Description    辅助类，通过sealed interface 来进行状态的保存，来展现不同的样式
 */
sealed interface PDFSheetState {
    /**
     * 代表带数据来源的状态
     */
    data class SuccessWithData(val pdfFileData: String) : PDFSheetState

    /**
     * 代表错误的状态
     */
    data object Error: PDFSheetState

    /**
     * 代表loading的状态
     */
    data object Loading: PDFSheetState
}
