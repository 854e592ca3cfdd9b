/*
 * Identity document kinds: ID card, passport or residence permit, as held by IdDocument.type.
 */
package com.webank.repo.acquisition.applicant.enums

import androidx.annotation.Keep

@Keep
enum class IdDocumentType {
    ID_CARD,
    PASSPORT,
    RESIDENCE_PERMIT
}
