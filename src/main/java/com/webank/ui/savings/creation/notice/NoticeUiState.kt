/*
 * Immutable snapshot of the notice screen's state: acceptance flags, loading, error, the
 * downloaded document as a base64 string and step progress. The defaults describe the state before
 * any data arrives, with loading on.
 */
package com.webank.ui.savings.creation.notice

import com.webank.utils.viewmodel.ErrorMessage
import javax.annotation.concurrent.Immutable

@Immutable
internal data class NoticeUiState(
    val noticeChecked: Boolean = false,
    val noticeViewed: Boolean = false,
    val noticeAccepted: Boolean = false,
    val maritalStatus: String = "",
    val isLoading: Boolean = true,
    val disclaimer: String = "https://www.savings-app.example/infos/mentions-legales.html",
    val errorMessage: ErrorMessage? = null,
    val b64EncodedContent: String = "",
    val currentStep: Int = 0,
    val stepCount: Int = 0,
    val isProofDomicileUploaded:Boolean? = null
)
