/*
 * Pairs each document kind with an internal Profile and an optional CIS type, which is null for
 * DISABLED, A4 and PHOTO; fromValue looks up a kind by its constant name.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.idcheckio.sdk.interfaces.cis.CISType

/**
 * Document types with their profile and CIS type.
 */
enum class DocumentType(internal val profile: Profile, val cisType: CISType?) : IDocumentType {

    DISABLED(Profile.OTHERS, null),

    ID(Profile.ID, CISType.ID),

    LIVENESS(Profile.LIVENESS, CISType.LIVENESS),

    A4(Profile.OTHERS, null),

    FRENCH_HEALTH_CARD(Profile.BASIC, CISType.ID),

    BANK_CHECK(Profile.OTHERS, CISType.CHEQUE),

    OLD_DL_FR(Profile.OTHERS, CISType.ID),

    PHOTO(Profile.PHOTO, null),

    VEHICLE_REGISTRATION(Profile.VEHICLE_REGISTRATION, CISType.CAR_REGISTRATION),

    SELFIE(Profile.BASIC, CISType.PORTRAIT);

    companion object {
        /**
         * Uses the enum's valueOf, so the name must match exactly, as "ID" does; any other string
         * throws IllegalArgumentException.
         */
        fun fromValue(value: String) = valueOf(value)
    }
}
