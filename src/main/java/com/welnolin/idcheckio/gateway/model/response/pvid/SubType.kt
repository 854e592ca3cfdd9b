/*
 * Enumerates document subtypes, each carrying its string form. Without @SerializedName, Gson uses
 * the constant names, which match these strings.
 */
package com.welnolin.idcheckio.gateway.model.response.pvid

enum class SubType(private val value: String) {
    ID("ID"),
    PASSPORT("PASSPORT"),
    RESIDENCE_PERMIT("RESIDENCE_PERMIT"),
    DRIVING_LICENSE("DRIVING_LICENSE"),
    HEALTH_CARD("HEALTH_CARD"),
    VISA("VISA"),
    IBAN("IBAN"),
    CHEQUE("CHEQUE"),
    ADDRESS("ADDRESS"),
    TAX("TAX"),
    PAY("PAY"),
    CREDIT_CARD("CREDIT_CARD"),
    PORTRAIT("PORTRAIT"),
    COMPANY("COMPANY"),
    COMPANY_REG_CERT("COMPANY_REG_CERT"),
    CAR_REGISTRATION("CAR_REGISTRATION"),
    LIVENESS("LIVENESS"),
    UNKNOWN("UNKNOWN");

    /**
     * Returns the stored string, so the printed form equals the constant name.
     */
    override fun toString(): String = value
}
