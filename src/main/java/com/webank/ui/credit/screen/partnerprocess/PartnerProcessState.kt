/*
 * Models the partner process screen as loading, failed, or ready with the URL to open, its cookies
 * and an application id.
 */
package com.webank.ui.credit.screen.partnerprocess

import com.webank.domain.authentication.core.model.Cookie

sealed class PartnerProcessState {
    data object Loading : PartnerProcessState()
    data object Error : PartnerProcessState()
    data class Success(
        val url: String,
        val cookies: List<Cookie>,
        val applicationId: String
    ) : PartnerProcessState()
}
